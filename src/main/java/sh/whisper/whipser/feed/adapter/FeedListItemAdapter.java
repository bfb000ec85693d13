/*
 * Builds and binds the view for one feed list row, choosing its layout by the presenter's card
 * type. A whisper card row gets the card, a container of reply previews, a load-more control and
 * an inline reply bar. Any other type gets a create-card widget. The chosen binder is kept so that
 * recycle can unbind it.
 */
package sh.whisper.whipser.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Named;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.InterceptTouchLinearLayout;
import sh.whisper.whipser.feed.binder.CreateCardBinder;
import sh.whisper.whipser.feed.binder.SendReplyBinder;
import sh.whisper.whipser.feed.binder.WhisperCardBinder;
import sh.whisper.whipser.feed.presenter.CardType;
import sh.whisper.whipser.feed.presenter.FeedListItemPresenter;
import sh.whisper.whipser.feed.widget.CreateCardWidget;

import unnamed.ConfigSource;
import unnamed.TypefaceCache;

public class FeedListItemAdapter {

    FeedListItemPresenter presenter;
    private LayoutInflater inflater;
    private ViewGroup parent;
    private ConfigSource config;
    private final BaseFragment fragment;
    @Inject
    @Named("avatarImageLoader")
    Picasso avatarLoader;
    private Binder binder;

    public FeedListItemAdapter(FeedListItemPresenter presenter,
                               LayoutInflater inflater,
                               ViewGroup parent,
                               ConfigSource config,
                               BaseFragment fragment) {
        this.presenter = presenter;
        this.inflater = inflater;
        this.parent = parent;
        this.config = config;
        this.fragment = fragment;
        // Injection fills avatarLoader, which createView passes to SendReplyBinder, so it must run
        // here before any view is built.
        WApplication.inject(this);
    }

    public View createView() {
        View ret;
        // Only WHISPER_CARD takes this branch; every other card type falls through to the
        // create-card widget.
        if (presenter.getType().equals(CardType.WHISPER_CARD)) {
            ret = inflater.inflate(R.layout.card_whisper_feed, parent, false);
            View cardView = ret.findViewById(R.id.whisper_card_view);
            binder = new WhisperCardBinder(presenter.getCardPresenter(), cardView, true, fragment, config);
            View reply = ret.findViewById(R.id.replyTo);
            ViewGroup previewReplies = (ViewGroup) ret.findViewById(R.id.previewRepliesContainer);
            TextView repliesCount = (TextView) ret.findViewById(R.id.moreReplies);
            View replyInputBar = ret.findViewById(R.id.replyInputBar);
            // The bar's background drawable is dropped and replaced by a flat feed colour.
            replyInputBar.setBackgroundDrawable(null);
            replyInputBar.setBackgroundColor(ret.getResources().getColor(R.color.feed_reply_input_bg));
            ReplyPreviewsAdapter replyPreviewsAdapter = new ReplyPreviewsAdapter(presenter, inflater, config);
            View.OnClickListener onClickListener = new LoadMoreClickListener(this);
            reply.setOnClickListener(onClickListener);
            // RepliesViewUpdater is driven by the presenter's "items" key and receives the reply
            // control, bar, preview container, adapter and count label it updates.
            presenter.subscribeAndPublish("items", new RepliesViewUpdater(this, reply, replyInputBar, previewReplies, replyPreviewsAdapter, repliesCount));
            // The cast requires the root of card_whisper_feed to be an InterceptTouchLinearLayout;
            // otherwise it throws ClassCastException.
            SendReplyBinder.bindSendReply(fragment, replyInputBar, (InterceptTouchLinearLayout)ret, presenter, avatarLoader, config);
        } else {
            CreateCardWidget widget = new CreateCardWidget(parent.getContext());
            ((TextView)widget.findViewById(R.id.text)).setTypeface(TypefaceCache.INSTANCE.getTypeface(WApplication.getInstance(), "mf_langqian.otf"));
            ((ImageView)widget.findViewById(R.id.icon)).setColorFilter(widget.getResources().getColor(R.color.brand_primary));
            ret = widget;
            binder = new CreateCardBinder(presenter.getCreateCardPresenter(), widget, fragment);
        }

        binder.bind();
        return ret;
    }

    /**
     * Does nothing if createView has not run, since binder is still null then.
     */
    public void recycle() {
        if (binder != null) {
            binder.unbind();
        }
    }
}
