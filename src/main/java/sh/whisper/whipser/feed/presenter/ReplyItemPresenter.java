/*
 * Presents one reply in a list, exposing its text, author details, likes and reply target as
 * display values. accept binds a reply with its 1-based position, works out whether it is the
 * user's own and whether its author owns the whisper, then publishes every property. toggleLike
 * tracks analytics and sends the reply through the whisper updater, and ReplyHeartCallback handles
 * the outcome on the UI thread. refresh runs a ReplyUpdateTask only when a reply is bound.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.Date;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

import unnamed.LoggingTransformer;
import unnamed.ObjectUtils;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.WhisperUtils;

public class ReplyItemPresenter extends TaskPresenter implements Cloneable, IndexedConsumer<Reply> {

  /**
   * Null until accept runs; most getters dereference it directly.
   */
  Reply reply;
  @Inject WhisperUpdater updaterFactory;
  /**
   * Null when built with the no-arg constructor, in which case reportReply does nothing.
   */
  private ReplyActionListener listener;

  private boolean byMe;
  private boolean byOwner = false;

  public ReplyItemPresenter() {
    this(null);
  }

  public ReplyItemPresenter(ReplyActionListener listener) {
    WApplication.inject(this);
    this.listener = listener;
  }

  @Override
  public void accept(int index, Reply item) {
    this.reply = item;
    // Index 0 becomes ordinal 1, which getOrdinal formats into the reply_person_number string.
    this.reply.setOrdinal(index+1);
    this.byMe = WhisperUtils.isOwnWhisper(item);
    this.byOwner = isByOwner(item);
    publishAll();
  }

  public String getText() {
    return reply.getText();
  }

  public String getAvatar() {
    return reply.getAvatar();
  }

  public Date getTimeAgo() {
    return reply.getPostedAt();
  }

  public String getOrdinal() {
    return String.format(WApplication.getInstance().getResources().getString(R.string.reply_person_number), reply.getOrdinal());
  }

  public String getNickname() {
    return reply.getNickname();
  }

  public int getGenderIcon() {
    // Gender 1 maps to the male icon, and every other value maps to the female icon.
    return (reply.getGender() == 1 ? R.drawable.male_icon : R.drawable.female_icon);
  }

  public boolean getHearted() {
    return reply.isLiked();
  }

  public String getMe2Count() {
    int count = reply.getMe2Count();
    // A liked reply whose count is still 0 shows 1, so the user's own heart is counted; a count of
    // 5 stays 5.
    return String.valueOf(reply.isLiked() && count == 0 ? count + 1 : count);
  }

  public void toggleLike(PageRef source) {
    if (reply.isLiked()) {
      WApplication.getAnalytics().trackUnheartReply(source);
    } else {
      WApplication.getAnalytics().trackHeartReply(source);
    }
    updaterFactory.updateWhisper(reply)
        .continueWith(new ReplyHeartCallback(this), Result.UI_THREAD_EXECUTOR)
        .onSuccess(LoggingTransformer.forKey("ReplyItemPresenter.toggleLike"));
  }

  public String getInReplyTo() {
    // Null when the reply answers no other reply; otherwise the text is built from the target's
    // ordinal and text.
    return reply.getInReplyTo() != null ?
        WApplication.getInstance().getResources().getString(R.string.in_reply_to,
            reply.getInReplyToOrdinal(), reply.getInReplyToText())
        : null;
  }

  public void reportReply(PageRef source) {
    if (listener != null)
      listener.onReplyAction(reply, source);
  }

  public boolean getByMe() {
    return this.byMe;
  }

  public boolean getByOwner() {
    return this.byOwner;
  }

  private boolean isByOwner(Reply reply) {
    return reply != null && ObjectUtils.equalsNullSafe(reply.getPuid(), reply.getWhisperOwnerPuid());
  }

  public int getGender() {
    return reply.getGender();
  }

  public void refresh() {
    if (reply != null)
      execute(new ReplyUpdateTask(this));
  }
}
