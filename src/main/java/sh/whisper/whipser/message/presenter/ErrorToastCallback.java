package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.R;

import unnamed.Result;
import unnamed.Continuation;
import unnamed.ToastUtils;

class ErrorToastCallback implements Continuation<Boolean, Void> {
    final ChatPresenter presenter;

    ErrorToastCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<Boolean> booleanResult) {
        return onRequestResult(booleanResult);
    }

    public Void onRequestResult(Result<Boolean> b) {
        // Shows the network error toast only when the result is true. False stays silent, and null
        // throws.
        if (b.getResult()) {
            ToastUtils.showToastResource(R.string.toast_network_error);
        }
        return null;
    }
}
