/*
 * Enables or disables the send button to match the presenter's canReply flag; SendReplyBinder
 * registers it under the "canReply" key.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.Button;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;

final class SendButtonEnabledBinder implements Callback {

    final Button button;
    final SendReplyPresenter presenter;

    SendButtonEnabledBinder(Button button, SendReplyPresenter presenter) {
        this.button = button;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        button.setEnabled(presenter.getCanReply());
    }
}
