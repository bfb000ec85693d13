/*
 * Presents one whisper as a full card, built in compact mode. It adds author gender, location
 * title, posting time, like state and counts, and a replies count to the WhisperPresenter base.
 * Unlike the base, these getters read item without a null check, so a whisper must be set first.
 * toggleLike tracks analytics and sends the whisper through the updater, and HeartToastCallback
 * handles the outcome on the UI thread. share opens the share dialog for the current item.
 */
package sh.whisper.whipser.feed.presenter;

import android.app.Activity;

import java.util.Date;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.usecase.FlagWhisper;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

import unnamed.WhisperLocationTitle;
import unnamed.LoggingTransformer;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.ShareDialogManager;

public class WhisperCardPresenter extends WhisperPresenter {

  @Inject WhisperUpdater updaterFactory;
  @Inject FlagWhisper flagWhisper;

  public WhisperCardPresenter() {
    super(true);
    WApplication.inject(this);
  }

  public int getGenderIcon() {
    return (item.getGender() == 1 ? R.drawable.male_icon : R.drawable.female_icon);
  }

  public int getGender() {
    return item.getGender();
  }

  @Override
  public String getText() {
    return item.getText();
  }

  @Override
  public String getNickname() {
    return item.getNickname();
  }

  public String getGeoTitle() {
    return WhisperLocationTitle.getLocationTitle(WApplication.getInstance(), item);
  }

  public Date getPostedAt() {
    return item.getPostedAt();
  }

  @Override
  public String getImageUrl() {
    return item.getImageUrl();
  }

  public boolean getHearted() {
    return item.isLiked();
  }

  public int getMe2Count() {
    int count = item.getMe2Count();
    // A liked whisper whose count is 0 reports 1; any other count is returned unchanged.
    return item.isLiked() && count == 0 ? count + 1 : count;
  }

  public int getRepliesCount() {
    return this.item.getRepliesCount();
  }

  public void setRepliesCount(int count) {
    this.item.setRepliesCount(count);
    // Only the repliesCount property is published, not the whole card.
    publish("repliesCount");
  }

  public void toggleLike(PageRef source) {
    if (item.isLiked()) {
      WApplication.getAnalytics().trackUnheartWhisper(source);
    } else {
      WApplication.getAnalytics().trackHeartWhisper(source);
    }
    updaterFactory.updateWhisper(item)
        .continueWith(new HeartToastCallback(this), Result.UI_THREAD_EXECUTOR)
        .onSuccess(LoggingTransformer.forKey("WhisperCardPresenter.toggleLike"));
  }

    public void share(Activity activity) {
        ShareDialogManager.getInstance().show(activity, getItem());
    }
}
