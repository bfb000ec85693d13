/*
 * Tells the attacher whether a responder's size goes into the top spacer or the bottom spacer.
 */
package sh.whisper.whipser.common.widget;

public enum AttachPosition {
    HEADER,
    FOOTER
}
