/*
 * Click handler that opens the flag dialog for the binder's flag presenter within the binder's
 * fragment, passing false as the last argument.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import unnamed.GroupJoinHelper;

class FlagClickListener implements View.OnClickListener {

    final FlagWhisperBinder binder;

    FlagClickListener(FlagWhisperBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        GroupJoinHelper.showFlagDialog(binder.presenter, binder.fragment, false);
    }
}
