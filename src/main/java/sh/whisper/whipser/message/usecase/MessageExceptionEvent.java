/*
 * Pairs a message with the exception raised while handling it, so both can travel as one event.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

public class MessageExceptionEvent {
  public Message message;
  public Exception exception;

  public MessageExceptionEvent(Message message, Exception exception) {
    this.message = message;
    this.exception = exception;
  }
}
