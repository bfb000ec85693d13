/*
 * Loads the first page of replies for the presenter's whisper and tags each reply with the whisper
 * owner's puid. It sets that page as the reply list and may chain straight into loadMore.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.ArrayList;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class RepliesInitialLoader extends ContainerLoader<Reply>
{
    final FeedItemPresenter.RepliesPresenter presenter;

    RepliesInitialLoader(FeedItemPresenter.RepliesPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected Result<Container<Reply>> createTask(CancelFlag cancelflag)
    {
        return presenter.feedItemPresenter.repliesFinder.fetchReplies(presenter.feedItemPresenter.getItem().getWid(), cancelflag);
    }

    @Override
    protected void onSuccess(Container<Reply> container)
    {
        boolean loadNextPage = true;
        // hasMore compares the list as it stands before this page is set with the whisper's
        // replies count. For example, 0 items against 250 replies gives true.
        presenter.setHasMore(presenter.getItems().size() < presenter.feedItemPresenter.getItem().getRepliesCount());
        for(Reply reply : container.getItems())
            reply.setWhisperOwnerPuid(presenter.feedItemPresenter.getItem().getPuid());

        presenter.setItems(container.getItems());
        // A short first page is followed by the next one right away
        if(!presenter.getHasMore() || container.getItems().size() >= 100)
            loadNextPage = false;
        if(loadNextPage)
        {
            presenter.start();
            presenter.loadMore();
        }
    }

    @Override
    protected void onError(Exception exception)
    {
        super.onError(exception);
        presenter.setHasMore(false);
        // On failure paging stops. An empty list is set only when nothing was loaded, so replies
        // already shown are kept.
        if(presenter.getItems().isEmpty())
            presenter.setItems(new ArrayList());
    }
}
