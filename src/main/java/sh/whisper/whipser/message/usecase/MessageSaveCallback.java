/*
 * Handles the result of a message upload. On success it copies the returned string into
 * message.mid and reports success. On failure it reports the error.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Message;

import unnamed.Continuation;
import unnamed.Result;

class MessageSaveCallback implements Continuation<String, Message> {
  final AuthorizedMessageCallback task;

  MessageSaveCallback(AuthorizedMessageCallback task) {
    this.task = task;
  }

  @Override
  public Message then(Result<String> result) {
    if (!result.isFaulted()) {
      // The mid is set on the message before notifySuccess, so the store update and the event both
      // see it.
      task.message.mid = result.getResult();
      task.creator.notifySuccess(task.message, task.creator.dispatcher, task.message.mid);
    } else {
      // Unlike MessageCreateResultHandler, no status code is examined here, so every fault is
      // reported as a failure.
      task.creator.notifyFailure(task.message, task.creator.dispatcher, result.getError());
    }

    return task.message;
  }
}
