/*
 * Passes whatever reason the flag picker reports straight to the presenter's flag method,
 * unchanged.
 */
package unnamed;

import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;

final class FlagReasonForwarder implements sh.whisper.whipser.feed.fragment.FlagSelectionListener {
    final FlagWhisperPresenter presenter;

    FlagReasonForwarder(FlagWhisperPresenter flagWhisperPresenter) {
        this.presenter = flagWhisperPresenter;
    }

    @Override
    public void onFlagSelected(int reason) {
        this.presenter.flag(reason);
    }
}
