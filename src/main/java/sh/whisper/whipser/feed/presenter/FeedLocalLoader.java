/*
 * Loads the feed from local storage through the presenter's finder and shows it, then, if asked,
 * calls start and refresh on the same presenter.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class FeedLocalLoader extends ContainerLoader<FeedItem>
{
    final FeedPresenter presenter;
    /**
     * When true, a successful local load is followed by start() and then refresh(). When false,
     * only the local items are shown.
     */
    final boolean refresh;

    FeedLocalLoader(FeedPresenter feedpresenter, boolean refresh)
    {
        presenter = feedpresenter;
        this.refresh = refresh;
    }

    @Override
    protected Result<Container<FeedItem>> createTask(CancelFlag cancelflag)
    {
        return presenter.finder.findLocally(presenter.feedSource, cancelflag);
    }

    @Override
    protected void onSuccess(Container<FeedItem> container)
    {
        List<FeedItem> list = container.getItems();
        presenter.scrollId = container.getScrollId();
        presenter.setItems(list);
        if(refresh)
        {
            presenter.start();
            presenter.refresh();
        }
    }
}
