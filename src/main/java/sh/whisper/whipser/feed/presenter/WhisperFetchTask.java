/*
 * Reloads the presenter's whisper by its wid and replaces the item when one comes back. A 404 API
 * error gets its own handling instead of the default error path.
 */
package sh.whisper.whipser.feed.presenter;

import com.squareup.okhttp.Response;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.ApiException;
import unnamed.CancelFlag;
import unnamed.ItemLoader;
import unnamed.Result;
import unnamed.ToastUtils;

class WhisperFetchTask extends ItemLoader<Whisper>
{

    final WhisperPresenter presenter;

    WhisperFetchTask(WhisperPresenter whisperpresenter)
    {
        presenter = whisperpresenter;
    }

    @Override
    protected Result<Whisper> createTask(CancelFlag cancelflag)
    {
        return presenter.finder.findWhisper(presenter.item.getWid(), cancelflag);
    }

    @Override
    protected void onSuccess(Whisper whisper)
    {
        if(whisper != null)
            presenter.setItem(whisper);
    }

    @Override
    protected void onError(Exception exception)
    {
        boolean notFound;
        if(exception instanceof ApiException)
        {
            Response response = ((ApiException)exception).response;
            // Only an ApiException whose response has code 404 counts as not found. A null
            // response, or any other exception type, goes to super.onError.
            notFound = response != null && response.code() == 404;
        } else
        {
            notFound = false;
        }
        if(notFound)
        {
            // For a 404 the toast is shown only when the presenter is not visible, and the default
            // error handling is skipped either way.
            if(!presenter.visible)
                ToastUtils.showToastResource(0x7f060130);
        } else
        {
            super.onError(exception);
        }
    }
}
