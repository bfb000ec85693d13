/*
 * Kinds of message content; Message and MessageModel both default to Text.
 */
package sh.whisper.whipser.message.model;

public enum MessageType {
    Text,
    Sticker,
    Photo,
}
