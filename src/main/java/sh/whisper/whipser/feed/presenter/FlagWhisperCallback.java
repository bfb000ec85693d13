/*
 * Runs after a whisper is flagged and passes the presenter's whisper and the stored list position
 * to the action listener.
 */
package sh.whisper.whipser.feed.presenter;

import unnamed.Continuation;
import unnamed.Result;

class FlagWhisperCallback
    implements Continuation
{

    final FlagWhisperPresenter presenter;
    final int position;

    FlagWhisperCallback(FlagWhisperPresenter flagwhisperpresenter, int position)
    {
        presenter = flagwhisperpresenter;
        this.position = position;
    }

    @Override
    public Object then(Result result)
    {
        return flagWhisper(result);
    }

    public Void flagWhisper(Result<Void> result)
    {
        // The result is not inspected, so the listener is called whatever the outcome of the task.
        presenter.listener.onWhisperAction(presenter.whisper, position);
        return null;
    }
}
