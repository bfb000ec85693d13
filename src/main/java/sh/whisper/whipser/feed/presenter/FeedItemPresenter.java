/*
 * Drives the view of a single whisper with its replies. It owns a card presenter for the whisper,
 * a list presenter for the replies, one for sending a reply and one for flagging. setWhisper hands
 * the same whisper to the card, send-reply and flag presenters, and loadReplies then fills the
 * reply list based on the card's replies count. onReplySelected appends a reply through
 * RepliesPresenter.addReply, which bumps the card's count and publishes "repliesCount" and
 * "items"; reply actions open a chat on the hosting activity.
 */
package sh.whisper.whipser.feed.presenter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.RepliesFinder;
import sh.whisper.whipser.feed.usecase.WhisperFinder;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.publish.store.PublishStore;

import unnamed.PageRef;
import unnamed.PreviewUtils;
import unnamed.WhisperUtils;

public class FeedItemPresenter extends BasePresenter
        implements ReplyActionListener, ReplySelectionListener {

    /**
     * Cast from the fragment's activity in the constructor, so the fragment must be attached to a
     * BaseActivity when this presenter is built.
     */
    private BaseActivity activity;

    @Inject RepliesFinder repliesFinder;
    @Inject WhisperFinder whisperFinder;
    @Inject PublishStore publishStore;

    private boolean byMe;

    int repliesCount = 0;
    RepliesPresenter repliesPresenter;
    WhisperCardPresenter whisperCardPresenter;
    private FlagWhisperPresenter flagWhisperPresenter;

    private SendReplyPresenter sendReplyPresenter;

    public FeedItemPresenter(Fragment fragment) {
        // Injection runs first, so publishStore, which RepliesPresenter.mergeReplies reads through
        // this object, is set by the end of construction.
        WApplication.inject(this);
        this.activity = (BaseActivity) fragment.getActivity();

        // Passes null as the first argument and this presenter as the second, whereas the feed
        // list item presenter passes itself for both.
        sendReplyPresenter = new SendReplyPresenter(null, this);
        whisperCardPresenter = new WhisperCardPresenter();
        repliesPresenter = new RepliesPresenter(this);
        flagWhisperPresenter = new FlagWhisperPresenter();

        // Subscribes a RepliesCountListener holding this presenter to the card's "repliesCount"
        // property, which addReply publishes.
        observeRepliesCount();
    }

    private void observeRepliesCount() {
        whisperCardPresenter.subscribe("repliesCount", new RepliesCountListener(this));
    }

    public Whisper getItem() {
        return whisperCardPresenter.getItem();
    }

    /**
     * Records whether the whisper is the user's own and its replies count, then gives the same
     * whisper to the send-reply, card and flag presenters; getItem and loadReplies read it back
     * from the card presenter.
     */
    public void setWhisper(Whisper whisper) {
        byMe = WhisperUtils.isOwnWhisper(whisper);
        repliesCount = whisper.getRepliesCount();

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
     * Reads the count from the card's whisper, so setWhisper must come first. With a count above
     * zero the first page is fetched; with zero the list is set to a new empty list at once, so
     * subscribers see an empty list instead of replies left from an earlier whisper.
     */
    public void loadReplies(LoadingMode loadingMode) {
        whisperCardPresenter.runWithFlag(true, loadingMode);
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

    public RepliesPresenter getRepliesPresenter() {
        return repliesPresenter;
    }

    @Override
    public void onReplySelected(Reply reply) {
        // The reply is appended locally only when the whisper itself has a preview id or no more
        // pages of replies remain; while pages remain, appending would place it ahead of replies
        // not yet fetched.
        if(PreviewUtils.isPreviewId(getItem().getWid()) || !repliesPresenter.getHasMore()) {
            repliesPresenter.addReply(reply);
        }
    }

    /**
     * Only stops the card and replies presenters; nothing is reloaded here, so fresh data needs a
     * separate loadReplies call.
     */
    public void refresh() {
        whisperCardPresenter.stop();
        repliesPresenter.stop();
    }

    @Override
    public void onReplyAction(Reply reply, PageRef referrer) {
        // The chat opens on the activity captured in the constructor, for the whisper held by the
        // card presenter.
        ChatActivity.startForReply(activity, getItem(), reply, referrer);
    }

    /**
     * Holds the reply list of one whisper and keeps a back reference to its FeedItemPresenter,
     * used to update the card's replies count and to resolve preview ids through publishStore.
     */
    public static class RepliesPresenter extends ListPresenter<Reply> {
        final FeedItemPresenter feedItemPresenter;

        public RepliesPresenter(final FeedItemPresenter feedItemPresenter) {
            super();
            this.feedItemPresenter = feedItemPresenter;
        }

        /**
         * Scans replies from the start and stops at the first preview id or after maxIdx items:
         * with maxIdx 3 it checks items 0, 1 and 2. The counter is tested only after an item is
         * checked, so a maxIdx of 0 or 1 still checks item 0.
         */
        public boolean hasPreviewWithin(final int maxIdx) {
            int i = 0;
            for (final Reply reply : this.getItems()) {
                if (PreviewUtils.isPreviewId(reply.getWid())) {
                    return true;
                }
                ++i;
                if (i >= maxIdx) {
                    break;
                }
            }

            return false;
        }

        /**
         * Adds to the list returned by getItems in place, then sets the card whisper's count to
         * the card presenter's count plus one. The two publishes that follow are what tell the
         * card and list views to redraw.
         */
        public void addReply(final Reply reply) {
            this.getItems().add(reply);
            feedItemPresenter.whisperCardPresenter.getItem().setRepliesCount(feedItemPresenter.whisperCardPresenter.getRepliesCount() + 1);
            feedItemPresenter.whisperCardPresenter.publish("repliesCount");
            this.publish("items");
        }

        public void loadReplies() {
            this.execute(new RepliesLoader(this));
        }

        /**
         * Replaces the list with freshly fetched items while keeping local preview replies the
         * fetch does not contain. It walks back from the end to find where the trailing run of
         * preview-id replies starts. Example: current [a, b, p1, p2] with p1 and p2 preview ids
         * gives oldest 2; a fetch of three items passes the check 2 <= 3, so p1 and p2 are each
         * resolved through publishStore and appended unless the resolved id is already among the
         * fetched ids.
         */
        final void mergeReplies(final List<Reply> items) {
            final List<Reply> repliesHave = this.getItems();
            final int initial = repliesHave.size();

            int oldest = initial;
            for (int i = oldest - 1; i >= 0; --i) {
                final Reply reply = repliesHave.get(i);
                if (PreviewUtils.isPreviewId(reply.getWid())) {
                    oldest = i;
                } else {
                    break;
                }
            }
            final boolean havePreviews = oldest < initial;
            final int merged = items.size();
            // Previews are kept only when the fetched list is at least as long as the non-preview
            // part of the current list; a shorter fetch replaces the list and drops them.
            if (havePreviews && oldest <= merged) {
                final Set<String> realIds = new HashSet();
                for (final Reply r : items) {
                    realIds.add(r.getWid());
                }

                final List<Reply> reallyNew = repliesHave.subList(oldest, initial);
                for (final Reply reply : reallyNew) {
                    final String replyWid = feedItemPresenter.publishStore.resolveWid(reply.getWid());
                    if (!realIds.contains(replyWid)) {
                        // Appends to the list passed in, so the caller's list is modified before
                        // it is handed to setItems.
                        items.add(reply);
                    }
                }
            }

            this.setItems(items);
        }

        public void loadInitialReplies() {
            this.execute(new RepliesInitialLoader(this));
        }

        @Override
        public void loadMore() {
            if (this.getHasMore()) {
                final int offset = this.getItems().size();
                // Sizes each page so it ends on a multiple of 100: offset 0 or 100 asks for 100
                // items, while offset 130 asks for 70, ending at 200.
                final int limit = 100 - offset % 100;
                this.execute(new RepliesPageLoader(this, offset, limit));
            }
        }
    }
}
