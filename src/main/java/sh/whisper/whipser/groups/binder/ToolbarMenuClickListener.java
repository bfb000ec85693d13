/*
 * Opens the leave-group dialog for the toolbar binder's presenter on any menu item click.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import unnamed.GroupDialogs;

class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final GroupToolbarBinder groupToolbarBinder;

    ToolbarMenuClickListener(GroupToolbarBinder groupToolbarBinder) {
        this.groupToolbarBinder = groupToolbarBinder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        GroupDialogs.showLeaveGroupDialog(groupToolbarBinder.fragment.getActivity(), groupToolbarBinder.presenter);
        // Every item is consumed, so no other menu handling runs for it.
        return true;
    }
}
