/*
 * Builds and shows two group dialogs, each from its own inflated layout wrapped by
 * LoadingDialogs.createDialog. The title text is formatted with the presenter's group name, and
 * each button gets a small listener holding the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

public class GroupDialogs {
    public static void showLeaveGroupDialog(Context context, GroupPresenter presenter) {
        // No parent is given to the inflater. The same inflated view is searched for the title and
        // buttons below.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_join_group, null);
        Dialog dialog = LoadingDialogs.createDialog(context, dialogLayout);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.confirm_leave_group_title, presenter.getName()));
        // OK dismisses the dialog and then calls the presenter's joinGroup; cancel only dismisses
        // it.
        dialogLayout.findViewById(R.id.ok).setOnClickListener(new LeaveGroupClickListener(dialog, presenter));
        dialogLayout.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(dialog));
        // The listeners and title are set before show, so they are in place from the first frame.
        dialog.show();
    }

    /**
     * The listener is set on the dialog, so every dismissal reaches it once; the close button
     * only dismisses, and a close tap reaches it that way.
     */
    public static void showGroupDismissDialog(Context context, GroupPresenter presenter, DialogInterface.OnDismissListener ondismisslistener) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_group_ended, null);
        Dialog dialog = LoadingDialogs.createDialog(context, dialogLayout);
        // Setting the listener before show means it also fires for dismissals that do not come
        // from the button.
        dialog.setOnDismissListener(ondismisslistener);
        ((TextView) dialogLayout.findViewById(R.id.title)).setText(context.getResources().getString(R.string.group_dismiss_text, presenter.getName()));
        // A null second argument means the click listener adds no extra callback of its own.
        dialogLayout.findViewById(R.id.close).setOnClickListener(new DismissListenerClickListener(dialog, null));
        dialog.show();
    }
}
