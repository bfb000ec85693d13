/*
 * Handles the outcome of a message create call. Success, and the 401, 403 or 404 error codes, lead
 * to notifySuccess. Any other error leads to notifyFailure. In every case the original message is
 * returned.
 */
package sh.whisper.whipser.message.usecase;

import com.squareup.okhttp.Response;

import sh.whisper.whipser.message.model.Message;

import unnamed.ApiException;
import unnamed.Continuation;
import unnamed.Logger;
import unnamed.Result;

class MessageCreateResultHandler implements Continuation<String, Message> {
  final AuthorizedMessageCallback task;

  MessageCreateResultHandler(AuthorizedMessageCallback task) {
    this.task = task;
  }

  @Override
  public Message then(Result<String> result) {
    return handleCreateResult(result);
  }

  /**
   * A faulted result's error must be an ApiException, or the cast below throws ClassCastException.
   */
  public Message handleCreateResult(Result<String> result) {
    if (!result.isFaulted()) {
      Logger.verbose(
          MessageCreator.class.getName(),
          String.format("Created message %s", task.message.body)
      );
      task.creator.notifySuccess(task.message, task.creator.dispatcher, result.getResult());
    } else {
      // The cast is needed to reach the HTTP response attached to the error.
      ApiException error = (ApiException) result.getError();
      Logger.debugWithError(
          MessageCreator.class.getName(),
          String.format("Create message %s response error", task.message),
          error
      );

      Response response = error.response;
      // The code is 0 when there is no response, so a network-level error with no response falls
      // to the failure branch.
      int code = response != null ? response.code() : 0;
      // On these codes the message is reported as a success with a null mid. For example, a 404
      // response posts MessageSucceededEvent with null text, while a 500 response posts
      // MessageFailedEvent.
      if (response != null && (code == 401 || code == 404 || code == 403)) {
        task.creator.notifySuccess(task.message, task.creator.dispatcher, null);
      } else {
        task.creator.notifyFailure(task.message, task.creator.dispatcher, error);
      }
    }

    // The message is returned whatever the outcome, so the next continuation always gets a
    // Message.
    return task.message;
  }
}
