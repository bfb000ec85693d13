/*
 * Refresh button handler that reloads the nickname while the input is locked.
 */
package unnamed;

import android.view.View;

class NicknameRefreshClickListener implements View.OnClickListener {
    final NicknameBindings owner;

    NicknameRefreshClickListener(NicknameBindings nicknameBindings) {
        this.owner = nicknameBindings;
    }

    @Override
    public void onClick(View view) {
        // The getLoading guard makes a second tap during a load do nothing, so no second request
        // starts.
        if (!this.owner.owner.nicknamePresenter.getLoading()) {
            this.owner.owner.nicknameInput.setEnabled(false);
            // The input is disabled first and re-enabled by NicknameRefreshCallback, which runs on
            // Result.UI_THREAD_EXECUTOR because it touches views.
            this.owner.owner.nicknamePresenter.loadNickname(1800).continueWith(new NicknameRefreshCallback(this), Result.UI_THREAD_EXECUTOR);
        }
    }
}
