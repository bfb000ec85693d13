/*
 * Runs after a nickname reload finishes and puts the input back into a usable state.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.widget.Toast;

class NicknameRefreshCallback implements Continuation {
    final NicknameRefreshClickListener owner;

    NicknameRefreshCallback(NicknameRefreshClickListener nicknameClickListener) {
        this.owner = nicknameClickListener;
    }

    @Override
    public Object then(Result result) {
        // Forwards to handleResult, whose null return becomes this continuation's result.
        return handleResult(result);
    }

    /**
     * On a fault it shows a retry toast and re-enables the input. On success it only re-enables
     * the input. On cancellation it does neither, so the input stays disabled as the click handler
     * left it.
     */
    public Void handleResult(Result<String> result) {
        if (result.isFaulted()) {
            Toast.makeText(this.owner.owner.owner.context, R.string.error_please_try_again, 0).show();
            this.owner.owner.owner.nicknameInput.setEnabled(true);
        } else if (!result.isCancelled()) {
            this.owner.owner.owner.nicknameInput.setEnabled(true);
        }
        return null;
    }
}
