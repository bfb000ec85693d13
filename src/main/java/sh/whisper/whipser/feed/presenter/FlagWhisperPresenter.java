/*
 * Flags one whisper: setWhisper stores it, notes whether it is the user's own and publishes every
 * property. flag sends the flag request for its id with the list position and handles success in
 * FlagWhisperCallback.
 */
package sh.whisper.whipser.feed.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.usecase.FlagWhisper;

import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.SettingsPrefs;
import unnamed.WhisperUtils;

public class FlagWhisperPresenter extends BasePresenter {

    BaseWhisper whisper;
    /**
     * Set only through setListener and null until then.
     */
    WhisperActionListener listener;

    @Inject
    FlagWhisper flagWhisper;

    private boolean byMe;

    public FlagWhisperPresenter() {
        WApplication.inject(this);
    }

    public void setWhisper(BaseWhisper whisper){
        this.whisper = whisper;
        // Despite the helper's name, byMe is true when the whisper is the user's own, not when it
        // was flagged.
        byMe = isFlaggedByMe(whisper);

        publishAll();
    }

    private boolean isFlaggedByMe(BaseWhisper whisper) {
        return WhisperUtils.isOwnWhisper(whisper);
    }

    public boolean getByMe() {
        return byMe;
    }

    public void setListener(WhisperActionListener listener) {
        this.listener = listener;
    }

    public void flag(final int position) {
        // Flagging an own whisper also stores the current time as the last feed time in settings
        // before the request is sent.
        if(byMe) {
            SettingsPrefs.setLastFeedTime(WApplication.getInstance(), System.currentTimeMillis());
        }

        // The success callback runs on Result.UI_THREAD_EXECUTOR, and the outcome is logged under
        // the given key. Calling this before setWhisper throws a NullPointerException.
        flagWhisper.flag(whisper.getWid(), position)
                .onSuccess(new FlagWhisperCallback(this, position), Result.UI_THREAD_EXECUTOR)
                .continueWith(LoggingTransformer.forKey("FlagWhisperPresenter.flag"));
    }

    public BaseWhisper getItem() {
        return whisper;
    }

}
