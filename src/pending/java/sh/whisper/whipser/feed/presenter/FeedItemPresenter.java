package sh.whisper.whipser.feed.presenter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.RepliesFinder;
import sh.whisper.whipser.feed.usecase.WhisperFinder;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.PageRef;
import unnamed.PreviewUtils;
import unnamed.SettingsPrefs;

public class FeedItemPresenter extends BasePresenter
        implements ReplyActionListener, ReplySelectionListener {

    private BaseActivity activity;

    @Inject RepliesFinder repliesFinder;
    @Inject WhisperFinder whisperFinder;
    @Inject PublishStore publishStore;

    private boolean byMe;

    int repliesCount = 0;
    FeedItemPresenter$RepliesPresenter repliesPresenter;
    WhisperCardPresenter whisperCardPresenter;
    private FlagWhisperPresenter flagWhisperPresenter;

    private SendReplyPresenter sendReplyPresenter;

    public FeedItemPresenter(Fragment fragment) {
        WApplication.inject(this);
        this.activity = (BaseActivity) fragment.getActivity();

        sendReplyPresenter = new SendReplyPresenter(null, this);
        whisperCardPresenter = new WhisperCardPresenter();
        repliesPresenter = new FeedItemPresenter$RepliesPresenter(this);
        flagWhisperPresenter = new FlagWhisperPresenter();

        observeRepliesCount();
    }

    /**
     * Observes the card's published "repliesCount" key, so counts changed by addReply reach this
     * presenter.
     */
    private void observeRepliesCount() {
        whisperCardPresenter.subscribe("repliesCount", new RepliesCountObserver(this));
    }

    public Whisper getItem() {
        return whisperCardPresenter.getItem();
    }

    /**
     * Must be called before loadReplies or getItem, which dereference the whisper set here.
     */
    public void setWhisper(Whisper whisper) {
        byMe = SettingsPrefs.isEnabled(activity);
        repliesCount = whisper.getRepliesCount();

        // Every child presenter receives the same whisper so reply, card and flag views stay on
        // one item.
        sendReplyPresenter.setWhisper(whisper);
        whisperCardPresenter.setItem(whisper);
        flagWhisperPresenter.setWhisper(whisper);
    }

    public SendReplyPresenter getSendReplyPresenter() {
        return sendReplyPresenter;
    }

    public WhisperCardPresenter getWhisperCardPresenter() {
        return whisperCardPresenter;
    }

    public FlagWhisperPresenter getFlagWhisperPresenter() {
        return flagWhisperPresenter;
    }

    public List<Reply> getItems() {
        return repliesPresenter.getItems();
    }

    /**
     * With zero replies no load is started and an empty list is published instead, which clears
     * any stale replies.
     */
    public void loadReplies(LoadingMode loadingMode) {
        whisperCardPresenter.runWithFlag(true, loadingMode);
        // The count is read from the card item, which addReply may already have incremented.
        if(getItem().getRepliesCount() > 0) {
            repliesPresenter.loadInitialReplies();
        } else {
            repliesPresenter.setItems(new ArrayList<Reply>());
        }
    }

    public void selectReply(int position) {
        Reply replyTo = repliesPresenter.getItem(position);
        sendReplyPresenter.selectReply(replyTo);
    }

    public FeedItemPresenter$RepliesPresenter getRepliesPresenter() {
        return repliesPresenter;
    }

    @Override
    public void onReplySelected(Reply reply) {
        // A reply is appended locally only when it is a preview or all pages are already loaded;
        // otherwise a later page load would bring it in and duplicate it.
        if(PreviewUtils.isPreviewId(getItem().getWid()) || !repliesPresenter.getHasMore()) {
            repliesPresenter.addReply(reply);
        }
    }

    /**
     * Stops both child presenters' loaders; reloading is left to the caller.
     */
    public void refresh() {
        whisperCardPresenter.stop();
        repliesPresenter.stop();
    }

    @Override
    public void onReplyAction(Reply reply, PageRef referrer) {
        ChatActivity.startForReply(activity, getItem(), reply, referrer);
    }

}
