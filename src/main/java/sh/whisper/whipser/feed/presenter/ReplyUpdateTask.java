package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.ItemLoader;
import unnamed.Result;

/**
 * Fetches the latest copy of the presenter's reply.
 */
class ReplyUpdateTask extends ItemLoader<Reply>
{
    final ReplyItemPresenter presenter;

    ReplyUpdateTask(ReplyItemPresenter replyitempresenter)
    {
        presenter = replyitempresenter;
    }

    @Override
    protected Result<Reply> createTask(CancelFlag cancelflag)
    {
        return presenter.updaterFactory.fetchReply(presenter.reply.getWid(), cancelflag);
    }

    @Override
    protected void onSuccess(Reply reply)
    {
        // A null reply leaves the item as it is; the new one keeps the place of the old one.
        if(reply != null)
            presenter.accept(presenter.reply.getOrdinal() - 1, reply);
    }
}
