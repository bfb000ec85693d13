/*
 * Fetches one page of replies for the presenter's whisper by offset and limit, tags each reply
 * with the whisper owner's puid, and appends the page to the list.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class RepliesPageLoader extends ContainerLoader<Reply>
{
    final int offset;
    final int limit;
    final FeedItemPresenter.RepliesPresenter presenter;

    RepliesPageLoader(FeedItemPresenter.RepliesPresenter repliespresenter, int offset, int limit)
    {
        presenter = repliespresenter;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    protected Result<Container<Reply>> createTask(CancelFlag cancelflag)
    {
        return presenter.feedItemPresenter.repliesFinder.fetchRepliesPage(presenter.feedItemPresenter.getItem().getWid(), offset, limit, cancelflag);
    }

    @Override
    protected void onSuccess(Container<Reply> container)
    {
        List<Reply> list = container.getItems();
        for(Reply reply : list)
            reply.setWhisperOwnerPuid(presenter.feedItemPresenter.getItem().getPuid());
        presenter.addItems(list);
        // A full page means more may follow. With limit 25, a page of 25 replies keeps hasMore
        // true, while a page of 12 sets it false.
        presenter.setHasMore(list.size() >= limit);
    }

    @Override
    protected void onError(Exception exception)
    {
        super.onError(exception);
        // A failed page ends paging, and replies already added stay in the list.
        presenter.setHasMore(false);
    }
}
