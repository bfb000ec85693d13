/*
 * Runs after a heart action on a whisper card. It publishes the changed count and hearted state,
 * then shows a toast unless the whisper is the user's own.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.BaseWhisper;

import unnamed.Continuation;
import unnamed.Result;
import unnamed.ToastUtils;
import unnamed.WhisperUtils;

class HeartToastCallback
    implements Continuation
{

    final WhisperCardPresenter presenter;

    HeartToastCallback(WhisperCardPresenter whispercardpresenter)
    {
        presenter = whispercardpresenter;
    }

    @Override
    public Object then(Result result)
    {
        return showHeartToast(result);
    }

    public Void showHeartToast(Result<BaseWhisper> result)
    {
        presenter.publish("me2Count");
        presenter.publish("hearted");
        // The toast text is one of two string resources, chosen by the card's hearted state at the
        // time the callback runs.
        if(!WhisperUtils.isOwnWhisper(presenter.getItem()))
            ToastUtils.showToast(presenter.getHearted() ? WApplication.getInstance().getResources().getString(0x7f06012d)
                    : WApplication.getInstance().getString(0x7f06012c), 500, true);
        return null;
    }
}
