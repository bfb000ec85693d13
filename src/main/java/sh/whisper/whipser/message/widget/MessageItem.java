/*
 * Holds the adapter's state for one message row: its last bound position, whether a fade is
 * running, and whether a timestamp is shown. Equality and hash use only the message, so two items
 * wrapping equal messages compare equal whatever their flags.
 */
package sh.whisper.whipser.message.widget;

import sh.whisper.whipser.message.model.MessageModel;

public class MessageItem {
  public MessageModel message;
  public int position;
  public boolean animating;
  public boolean showTimestamp;

  MessageItem(MessageModel message) {
    this.message = message;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MessageItem that = (MessageItem) o;

    if (message != null ? !message.equals(that.message) : that.message != null) return false;

    return true;
  }

  @Override public int hashCode() {
    return message != null ? message.hashCode() : 0;
  }
}
