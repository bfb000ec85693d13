/*
 * Pairs a message with a boolean read flag.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

public class MessageReadState {
  public Message message;
  public boolean read;

  public MessageReadState(Message message, boolean read) {
    this.message = message;
    this.read = read;
  }
}
