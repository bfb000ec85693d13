/*
 * Runs after a reply is hearted and publishes the "hearted" change on the reply item presenter,
 * without looking at the result.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.BaseWhisper;

import unnamed.Continuation;
import unnamed.Result;

class ReplyHeartCallback
    implements Continuation
{

    final ReplyItemPresenter presenter;

    ReplyHeartCallback(ReplyItemPresenter replyitempresenter)
    {
        presenter = replyitempresenter;
    }

    @Override
    public Object then(Result result)
    {
        return onHeartDone(result);
    }

    public Void onHeartDone(Result<BaseWhisper> result)
    {
        presenter.publish("hearted");
        return null;
    }
}
