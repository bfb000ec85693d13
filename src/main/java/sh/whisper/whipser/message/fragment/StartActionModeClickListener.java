/*
 * Starts the inbox action mode when the button added to the toolbar is clicked, finishing any mode
 * already open.
 */
package sh.whisper.whipser.message.fragment;

import android.view.View;

class StartActionModeClickListener implements View.OnClickListener {

    final ConversationsFragment f;

    StartActionModeClickListener(final ConversationsFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.startActionMode();
    }
}
