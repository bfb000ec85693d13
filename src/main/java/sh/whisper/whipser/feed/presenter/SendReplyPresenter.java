/*
 * Holds the reply being composed for a whisper: the draft text, the reply it answers and whether
 * sending is allowed. When a ReplyInputView is given, setWhisper pulls the draft and target from
 * it and the setters push changes back, so the view and the presenter hold the same values.
 * canReply follows whether the draft is empty and is set false when a send starts. sendReply posts
 * through ReplyCreator, using the threaded form when a target reply is set, and chains
 * SendReplyCallback and logging onto the result.
 */
package sh.whisper.whipser.feed.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.ReplyCreator;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

import unnamed.LoggingTransformer;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.StringUtils;

public class SendReplyPresenter extends BasePresenter {

  Whisper whisper;
  ReplyListener replyListener;
  @Inject ReplyCreator replyCreator;
  @Inject WhisperUpdater updater;

  /**
   * Starts true until setWhisper or a draft change recomputes it from the text.
   */
  private boolean canReply = true;
  private String replyDraft = "";
  private Reply replyTo;
  ReplySelectionListener callback;
  private ReplyInputView source;

  public SendReplyPresenter(ReplyInputView source, ReplySelectionListener callback) {
    WApplication.inject(this);
    this.callback= callback;
    this.source = source;
  }

  private void loadDraft() {
    if (source != null) {
      replyTo = source.getReply();
      replyDraft = source.getText();
    }
  }

  private void updateCanReply(String text) {
    if (StringUtils.isEmpty(text))
      canReply = false;
    else
      canReply = true;
  }

  public void setWhisper(Whisper whisper) {
    this.whisper = whisper;
    loadDraft();
    // The draft must be loaded from the view before canReply is computed from it.
    updateCanReply(replyDraft);
    publishAll();
  }

  public String getReplyDraft() {
    return replyDraft;
  }

  public void updateDraft(String text) {
    setReplyDraft(text, true);
  }

  public void setReplyDraft(String draft, boolean publish) {
    this.replyDraft = draft;
    if (source != null)
      source.setText(draft);
    updateCanReply(replyDraft);
    // canReply is always published, but replyDraft is published only when asked.
    publish("canReply");
    if (publish)
      publish("replyDraft");
  }

  public void setReplyListener(ReplyListener listener) {
    this.replyListener = listener;
  }

  public void selectReply(Reply reply) {
    // The listener is told of the selection before the target is stored, pushed to the view and
    // published.
    if (replyListener != null)
      replyListener.onReply(reply);
    setReplyTo(reply, true);
  }

  public Reply getReplyTo() {
    return this.replyTo;
  }

  public void setReplyTo(Reply reply) {
    setReplyTo(reply, true);
  }

  public void setReplyTo(Reply reply, boolean publish) {
    this.replyTo = reply;
    if (source != null)
      source.setReply(reply);
    if (publish)
      publish("replyTo");
  }

  public boolean getCanReply() {
    return canReply;
  }

  public void setCanReply(boolean value) {
    this.canReply = value;
    publish("canReply");
  }

  public Result<Reply> sendReply(String reply, PageRef source) {
    WApplication.getAnalytics().trackReplyWhisper(source);
    if (StringUtils.isEmpty(reply)) {
      // An empty text gives a failed Result holding a null exception and makes no request; the
      // send has still been tracked above.
      return Result.forError((Exception) null);
    } else {
      setCanReply(false);
      Result<Reply> result;
      if (replyTo != null)
        result = replyCreator.createReply(whisper, reply, replyTo);
      else
        result = replyCreator.createReply(whisper, reply);
      // SendReplyCallback runs on the UI thread in every outcome.
      return result.continueWithTask(new SendReplyCallback(this), Result.UI_THREAD_EXECUTOR)
          .continueWithTask(LoggingTransformer.forKey("SendReplyPresenter.sendReply"));
    }
  }

  public Result<Reply> sendCurrentDraft(PageRef source) {
    return sendReply(getReplyDraft(), source);
  }
}
