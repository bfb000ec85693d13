/*
 * Dialog fragment that offers flag reasons. onCreateDialog inflates the flag layout and attaches
 * one shared FlagClickListener to the three reason views and the cancel button. It then wraps that
 * content in a dialog from LoadingDialogs. The chosen reason reaches the FlagSelectionListener
 * given to setListener; with none set, choosing a reason only dismisses the dialog.
 */
package sh.whisper.whipser.feed.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import sh.whisper.whipser.R;

import unnamed.LoadingDialogs;

public class FlagDialogFragment extends DialogFragment {
    /**
     * Read by FlagClickListener, which checks it for null before calling it.
     */
    FlagSelectionListener listener;

    public void setListener(FlagSelectionListener listener) { this.listener = listener; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.flagged_dialog_fragment, null);
        bindButtons(contentView);
        return LoadingDialogs.createDialog(getActivity(), contentView);
    }

    private void bindButtons(View dialogView) {
        View.OnClickListener click = new FlagClickListener(this);
        dialogView.findViewById(R.id.flag_inappropriate_chk).setOnClickListener(click);
        dialogView.findViewById(R.id.flag_abuse_chk).setOnClickListener(click);
        dialogView.findViewById(R.id.flag_copyright_chk).setOnClickListener(click);
        dialogView.findViewById(R.id.flag_cancel_button).setOnClickListener(click);
    }
}
