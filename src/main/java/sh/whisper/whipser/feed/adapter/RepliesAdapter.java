/*
 * List adapter for the full replies list of one whisper, backed by the replies presenter of a
 * FeedItemPresenter. Each row gets its own ReplyItemPresenter built from that FeedItemPresenter.
 * The row is inflated from reply_one and bound by ReplyItemBinder with the injected avatar loader.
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
import sh.whisper.whipser.feed.binder.ReplyItemBinder;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.PageRef;

public class RepliesAdapter extends ListPresenterAdapter<Reply> {

    @Inject
    @Named("avatarImageLoader")
    Picasso loader;
    LayoutInflater inflater;
    FeedItemPresenter presenter;
    private final PageRef source;

    public RepliesAdapter(FeedItemPresenter presenter, LayoutInflater inflater, PageRef source) {
        super(presenter.getRepliesPresenter());
        this.inflater = inflater;
        this.presenter = presenter;
        this.source = source;
        // Injection runs at the end of the constructor and must finish before any row is built,
        // since createItemView reads loader.
        WApplication.inject(this);
    }

    @Override
    protected View createItemView(int i, ViewGroup viewGroup, IndexedConsumer<Reply> presenter) {
        // The row's binders publish the reply at once, so it is bound before they are built.
        presenter.accept(i, getItem(i));
        View ret = inflater.inflate(R.layout.reply_one, viewGroup, false);
        // The cast holds because createItemPresenter returns a ReplyItemPresenter; each row gets a
        // fresh PageRef factory from the screen's source.
        ReplyItemBinder.bindReplyItem(ret, (ReplyItemPresenter) presenter, loader, PageRef.createFactory(source));

        return ret;
    }

    @Override
    protected IndexedConsumer<Reply> createItemPresenter() {
        return new ReplyItemPresenter(presenter);
    }
}
