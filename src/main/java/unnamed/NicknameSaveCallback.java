/*
 * Continuation run after a nickname update finishes. On failure it re-enables the input and shows
 * an error toast. On success it only re-enables the input. A cancelled task leaves the input
 * disabled. Each case then refreshes the clear button.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.widget.Toast;

class NicknameSaveCallback implements Continuation {
    final NicknameBinder owner;

    NicknameSaveCallback(NicknameBinder owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Result task) {
        return onResult(task);
    }

    public Void onResult(Result<String> task) {
        if (task.isFaulted()) {
            owner.nicknameInput.setEnabled(true);
            Toast.makeText(owner.context, R.string.saving_nickname_error, Toast.LENGTH_SHORT)
                    .show();
        } else if (!task.isCancelled()) {
            owner.nicknameInput.setEnabled(true);
        }

        owner.updateClearButton();
        // The Void result is always null.
        return null;
    }
}
