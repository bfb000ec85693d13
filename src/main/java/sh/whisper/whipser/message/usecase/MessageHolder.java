/*
 * Mutable holder for a single message, readable and replaceable through its public field.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

public class MessageHolder {

  public Message message;

  public MessageHolder(Message message) {
    this.message = message;
  }

}
