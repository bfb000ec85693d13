/*
 * Forwards a click to onBackPressed of the activity, looked up from the binder's fragment at click
 * time.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BackButtonBinder binder;

    BackClickListener(BackButtonBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.getActivity().onBackPressed();
    }
}
