/*
 * Fetches the next remote page of the feed, using the presenter's scrollId as the cursor, and
 * appends it to the list. An empty page or an error turns paging off.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class FeedMoreLoader extends ContainerLoader<FeedItem>
{
    final FeedPresenter presenter;

    FeedMoreLoader(FeedPresenter feedpresenter)
    {
        presenter = feedpresenter;
    }

    @Override
    protected Result<Container<FeedItem>> createTask(CancelFlag cancelflag)
    {
        return presenter.finder.findMoreRemotely(presenter.feedSource, presenter.scrollId, cancelflag);
    }

    @Override
    protected void onSuccess(Container<FeedItem> container)
    {
        List<FeedItem> list = container.getItems();
        // An empty page leaves scrollId unchanged and clears hasMore. A non-empty page advances
        // the cursor before its items are appended.
        if(list.size() > 0)
        {
            presenter.scrollId = container.getScrollId();
            presenter.addItems(list);
        } else
        {
            presenter.setHasMore(false);
        }
    }

    @Override
    protected void onError(Exception exception)
    {
        super.onError(exception);
        // A failed page also clears hasMore, so paging is not left switched on.
        presenter.setHasMore(false);
    }
}
