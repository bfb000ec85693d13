/*
 * Posted by MessageCreator.notifySuccess with the store-updated message.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

public class MessageSucceededEvent {
  public Message message;
  /**
   * Holds the mid passed to notifySuccess. It may be null, as on the 401, 403 and 404 path in
   * MessageCreateResultHandler.
   */
  public String text;
  public MessageSucceededEvent(Message message, String text) {
    this.message = message;
    this.text = text;
  }
}
