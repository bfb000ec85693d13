/*
 * Fetches the presenter's whisper by wid, in compact form or not as the presenter's flag says, and
 * sets it as the item when present. It may then start the presenter and run it with the given
 * loading mode.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CancelFlag;
import unnamed.ItemLoader;
import unnamed.Result;

class WhisperRefreshTask extends ItemLoader<Whisper>
{

    final WhisperPresenter presenter;
    final boolean refresh;
    final LoadingMode listener;

    WhisperRefreshTask(WhisperPresenter whisperpresenter, boolean refresh, LoadingMode loadingmode)
    {
        presenter = whisperpresenter;
        this.refresh = refresh;
        listener = loadingmode;
    }

    @Override
    protected Result<Whisper> createTask(CancelFlag cancelflag)
    {
        return presenter.finder.findWhisper(presenter.item.getWid(), presenter.compact, cancelflag);
    }

    @Override
    protected void onSuccess(Whisper whisper)
    {
        if(whisper != null)
            presenter.setItem(whisper);
        // A null result always triggers the follow-up run. A found whisper triggers it only when
        // refresh is true.
        if(whisper == null || refresh)
        {
            presenter.start();
            presenter.run(listener);
        }
    }
}
