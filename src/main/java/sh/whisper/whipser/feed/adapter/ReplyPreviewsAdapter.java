/*
 * List adapter for the short reply previews shown under a whisper in the feed list, backed
 * directly by the FeedListItemPresenter. Each preview row gets its own ReplyItemPresenter. The row
 * is inflated from reply_small and bound by ReplyViewBinder with the injected avatar loader and
 * the config.
 */
package sh.whisper.whipser.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Named;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.feed.binder.ReplyViewBinder;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.FeedListItemPresenter;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

public class ReplyPreviewsAdapter extends ListPresenterAdapter<Reply> {

    @Inject
    @Named("avatarImageLoader")
    Picasso loader;
    FeedListItemPresenter presenter;
    LayoutInflater inflater;
    ConfigSource config;

    public ReplyPreviewsAdapter(FeedListItemPresenter presenter, LayoutInflater inflater, ConfigSource config) {
        super(presenter);
        // Injection comes right after super, before the fields are set; loader is only read later,
        // in createItemView.
        WApplication.inject(this);
        this.presenter = presenter;
        this.inflater = inflater;
        this.config = config;
    }

    @Override
    protected View createItemView(int i, ViewGroup viewGroup, IndexedConsumer<Reply> presenter) {
        // The row's binders publish the reply at once, so it is bound before they are built.
        presenter.accept(i, getItem(i));
        // Inflated with no parent, unlike RepliesAdapter, which passes the list's view group.
        View ret = inflater.inflate(R.layout.reply_small, null);
        // The cast relies on createItemPresenter returning a ReplyItemPresenter.
        ReplyViewBinder.bindReplyItem(ret, (ReplyItemPresenter) presenter, loader, config);

        return ret;
    }

    @Override
    protected IndexedConsumer<Reply> createItemPresenter() {
        return new ReplyItemPresenter(presenter);
    }
}
