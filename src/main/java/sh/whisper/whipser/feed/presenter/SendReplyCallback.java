/*
 * Runs when sending a reply finishes. On success it updates the whisper, clears the draft and the
 * reply target, and notifies the callback. In every case it re-enables replying and passes the
 * result on.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

import unnamed.Continuation;
import unnamed.Result;

class SendReplyCallback
    implements Continuation
{
    final SendReplyPresenter presenter;

    SendReplyCallback(SendReplyPresenter sendreplypresenter)
    {
        presenter = sendreplypresenter;
    }

    @Override
    public Object then(Result result)
    {
        return onReplySent(result);
    }

    public Result<Reply> onReplySent(Result<Reply> result)
    {
        if(!result.isFaulted() && !result.isCancelled())
        {
            Reply reply = result.getResult();
            presenter.updater.updateWhisper(presenter.whisper, reply);
            presenter.setReplyDraft("", true);
            presenter.setReplyTo((Reply) null);
            if(presenter.callback != null)
                presenter.callback.onReplySelected(reply);
        }
        // This also runs after a failure or a cancellation, so a failed send does not leave
        // replying disabled.
        presenter.setCanReply(true);
        return result;
    }
}
