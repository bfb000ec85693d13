/*
 * Posted by MessageCreator.notifyFailure with the store-updated message and the error that caused
 * the failure.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

public class MessageFailedEvent {
  public Message message;
  public Exception exception;

  public MessageFailedEvent(Message message, Exception exception) {
    this.message = message;
    this.exception = exception;
  }
}
