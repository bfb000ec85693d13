/*
 * Shows one of two flag dialogs for a fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import sh.whisper.whipser.feed.fragment.FlagDialogFragment;
import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;

public class GroupJoinHelper {
    /**
     * If force is set or the item is the user's own (getByMe), a yes/no confirmation is shown.
     * Otherwise a reason picker tagged "flag" forwards the chosen reason to the presenter. The
     * fragment must be attached for its activity and fragment manager.
     */
    public static void showFlagDialog(FlagWhisperPresenter presenter, Fragment f, boolean force) {
        if (force || presenter.getByMe()) {
            WhisperFlagDialog.showFlagConfirm(f.getActivity(), presenter);
            return;
        }
        FlagDialogFragment dialog = new FlagDialogFragment();
        dialog.setListener(new FlagReasonForwarder(presenter));
        dialog.show(f.getFragmentManager(), "flag");
    }
}
