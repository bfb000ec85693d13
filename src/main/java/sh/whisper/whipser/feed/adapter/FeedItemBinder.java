/*
 * Wires the detail view of one whisper to its presenter tree: the whisper card, the flag layout,
 * the swipeable replies list and the reply input bar. The constructor runs all setup in one pass.
 * Each part subscribes small callback objects to keys on the sub-presenters, so presenter changes
 * flow back into the views. The reply-count hint is shared state, fed by both the card's count and
 * the replies list through updateReplyHint. Package-private fields are read by those callbacks and
 * listeners through their owner reference.
 */
package sh.whisper.whipser.feed.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.EmptyLayout;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.common.widget.menulist.SwipeMenuListView;
import sh.whisper.whipser.feed.binder.FlagWhisperBinder;
import sh.whisper.whipser.feed.binder.WhisperCardBinder;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.FeedItemView;

import unnamed.ItemClickLogger;
import unnamed.PageRef;

public class FeedItemBinder {

    Fragment fragment;
    FeedItemPresenter presenter;
    private LayoutInflater inflater;
    PageRef source;
    FeedItemView itemView;
    View footerView;
    EmptyLayout emptyLayout;
    ListAdapter repliesAdapter;
    private WhisperCardBinder cardBinder;

    public FeedItemBinder(Fragment fragment,
                          FeedItemPresenter presenter,
                          FeedItemView itemView,
                          PageRef source) {
        this.fragment = fragment;
        this.presenter = presenter;
        // Set before the setup calls below, because setupEmptyLayout and setupReplies both inflate
        // through it.
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.source = source;
        this.itemView = itemView;
        initViews();
        setupReplies();
        setupWhisperCard();
        setupFlagWhisper();
        bindReplyInput();
    }

    public static FeedItemBinder create(Fragment fragment,
                                        FeedItemPresenter presenter,
                                        FeedItemView itemView,
                                        PageRef source) {
        return new FeedItemBinder(fragment, presenter, itemView, source);
    }

    private void setupReplies() {
        final WhisperCardPresenter whisperCard = presenter.getWhisperCardPresenter();
        final FeedItemPresenter.RepliesPresenter replies = presenter.getRepliesPresenter();

        // Seeds the hint from the card's count right away, before any callback has fired.
        updateReplyHint(whisperCard.getRepliesCount());

        // The card count drives the hint through RepliesCountCallback. When paging reaches the
        // end, HasMoreCallback writes the loaded reply count back into that same card count.
        whisperCard.subscribeAndPublish("repliesCount", new RepliesCountCallback(this, replies, whisperCard));
        replies.subscribe("hasMore", new HasMoreCallback(this, replies, whisperCard));

        SwipeMenuListView listView = itemView.getRepliesListView();
        // The replies adapter is wrapped so each row gets a swipe menu built by ReplyMenuCreator.
        repliesAdapter = new ReplyMenuCreator(this, fragment.getActivity(), new RepliesAdapter(presenter, inflater, source));
        listView.setAdapter(repliesAdapter);

        listView.setOnMenuItemClickListener(new ReplyMenuItemClickListener(this, listView));
        listView.setOnDismissListener(new SwipeDeleteListener(this, whisperCard, replies));
        listView.setOnItemClickListener(new ReplyItemClickListener(this, listView));
        itemView.getAttacher().addScrollListener(new ItemClickLogger(replies, 10));

        replies.subscribe("loading", new RepliesFooterUpdater(this, replies));
    }

    /**
     * A count of zero or less shows the plain hint. Otherwise the hint is prefixed with the next
     * floor number, count plus one, in pink. For 4 replies the prefix is "5#   ", which is five
     * characters, so the colour span covers indexes 0 to 5.
     */
    final void updateReplyHint(int repliesCount) {
        String emptyHint = WApplication.getInstance().getString(R.string.reply_bar_hint);
        if (repliesCount <= 0) {
            itemView.getReplyInputBar().setHint(emptyHint);
        } else {
            String floor = String.valueOf(repliesCount + 1) + "#   ";
            SpannableString hint = new SpannableString(floor + emptyHint);
            hint.setSpan(new ForegroundColorSpan(itemView.getResources().getColor(R.color.feed_pink)), 0, floor.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            itemView.getReplyInputBar().setHint(hint);
        }
    }

    public void bindReplyInput() {
        // Shadows the field of the same name: from here on, presenter means the send-reply
        // presenter.
        SendReplyPresenter presenter = this.presenter.getSendReplyPresenter();
        final ReplyInputBar replyInputBar = itemView.getReplyInputBar();
        replyInputBar.setInputListener(new ReplyInputHandler(this, presenter));
        replyInputBar.setReplyToResetListener(new SendReplyCancelListener(this, presenter));

        presenter.subscribe("replyTo", new ReplyToCallback(this, replyInputBar, presenter));

        presenter.subscribe("replyDraft", new ReplyDraftCallback(this, replyInputBar, presenter));

        presenter.subscribe("canReply", new CanReplyCallback(this, replyInputBar, presenter));
    }

    private void initViews() {
        setupEmptyLayout();
    }

    private void setupEmptyLayout() {
        emptyLayout = new EmptyLayout(this.inflater.getContext());
        emptyLayout.setDesc(R.string.no_replies_yet);
        emptyLayout.setTextColor(Color.parseColor("#cccccc"));
        emptyLayout.setImage(R.drawable.icon_talk);
        emptyLayout.setTopMargin(emptyLayout.getResources().getDimensionPixelOffset(R.dimen.dim190));
        // Inflated detached, with no parent, and kept in footerView.
        footerView = inflater.inflate(R.layout.replies_footer, null, false);
    }

    private void setupWhisperCard() {
        WhisperCardPresenter presenter = this.presenter.getWhisperCardPresenter();
        // The card gets its own PageRef factory derived from this screen's source.
        cardBinder = new WhisperCardBinder(
                presenter,
                itemView.getWhisperCard(),
                false,
                fragment,
                PageRef.createFactory(source));
        cardBinder.bind();

        // A missing whisper is reported by a toast from NotExistCallback.
        presenter.subscribe("notExist", new NotExistCallback(this, presenter));
    }

    private void setupFlagWhisper() {
        FlagWhisperPresenter presenter = this.presenter.getFlagWhisperPresenter();
        View flagLayout = itemView.findViewById(R.id.flag_whisper_layout);
        // The flag binder is not kept, so unbind releases only the card binder.
        FlagWhisperBinder binder = new FlagWhisperBinder(flagLayout, presenter, fragment);

        binder.bind();
    }

    public void unbind() {
        cardBinder.unbind();
    }
}
