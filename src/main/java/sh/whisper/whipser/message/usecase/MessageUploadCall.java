/*
 * Uploads a message's photo for its conversation and returns the string the uploader gives back.
 * It runs as a Callable, so an IOException surfaces through the Callable.
 */
package sh.whisper.whipser.message.usecase;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

import sh.whisper.whipser.message.client.PhotoUploader;
import sh.whisper.whipser.user.model.GossipAuth;

import unnamed.Result;

class MessageUploadCall implements Callable<String> {
  final AuthorizedMessageCallback task;
  /**
   * A raw Result whose value must be a GossipAuth, or the cast in uploadMedia fails.
   */
  final Result authResult;

  MessageUploadCall(AuthorizedMessageCallback task, Result authResult) {
    this.task = task;
    this.authResult = authResult;
  }

  @Override
  public String call() throws IOException {
    return uploadMedia();
  }

  public String uploadMedia() throws IOException {
    // The auth value is read without a fault check, so this should only run after auth succeeded.
    GossipAuth auth = (GossipAuth) authResult.getResult();
    // The upload uses the conversation's cid and the message's uri string, which is parsed into a
    // Uri, so both must be set beforehand.
    return PhotoUploader.getInstance().uploadPhoto(auth, task.conversation.cid, Uri.parse(task.message.uri));
  }
}
