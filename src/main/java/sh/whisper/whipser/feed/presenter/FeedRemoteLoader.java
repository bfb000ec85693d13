/*
 * Fetches the first remote page of the feed and replaces the presenter's items with it, storing
 * the page's scrollId as the cursor for later pages.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class FeedRemoteLoader extends ContainerLoader<FeedItem>
{
    final FeedPresenter presenter;

    FeedRemoteLoader(FeedPresenter feedpresenter)
    {
        presenter = feedpresenter;
    }

    @Override
    protected Result<Container<FeedItem>> createTask(CancelFlag cancelflag)
    {
        return presenter.finder.findRemotely(presenter.feedSource, cancelflag);
    }

    @Override
    protected void onSuccess(Container<FeedItem> container)
    {
        presenter.setItems(container.getItems());
        presenter.scrollId = container.getScrollId();
        // A new first page resets paging, so hasMore goes back to true even if an earlier page had
        // cleared it.
        presenter.setHasMore(true);
    }
}
