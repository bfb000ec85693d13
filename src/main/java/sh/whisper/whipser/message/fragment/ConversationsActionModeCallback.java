/*
 * Drives the inbox's multi-select action mode. Opening the mode hides the swipe panel and toolbar,
 * switches the presenter into selection mode, subscribes to selectedCount so the menu is prepared
 * again, and creates a confirmation dialog. Closing the mode reverses these steps and clears the
 * fragment's mode and dialog fields. Menu items are enabled only while something is selected, and
 * block and delete ask for confirmation through listeners that finish the mode.
 */
package sh.whisper.whipser.message.fragment;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.Callback;

import unnamed.ConfirmDialog;

class ConversationsActionModeCallback implements ActionMode.Callback {

    final ConversationsFragment f;
    /**
     * Subscribed to selectedCount only while the mode is open; the same instance is passed to
     * unsubscribe.
     */
    Callback selectedCountListener;

    ConversationsActionModeCallback(final ConversationsFragment f) {
        this.f = f;
        selectedCountListener = new ActionModeInvalidateListener(this);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        f.swipeHelper.hideImmediately();
        f.toolbar.setVisibility(View.GONE);
        mode.getMenuInflater().inflate(2131623937, menu);
        // The list turns to selection mode when the action mode opens.
        f.presenter.startSelectionMode();
        f.presenter.subscribe("selectedCount", selectedCountListener);
        f.progressDialog = new ConfirmDialog(f.getActivity());
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // All three items share one flag: zero selected disables them, and one or more enables
        // them.
        boolean enabled = f.presenter.getSelectedCount() > 0;
        final MenuItem i = menu.findItem(2131427604);
        i.setEnabled(enabled);
        final MenuItem i2 = menu.findItem(2131427606);
        i2.setEnabled(enabled);
        final MenuItem i3 = menu.findItem(2131427605);
        i3.setEnabled(enabled);
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        // With nothing selected, any tap simply closes the mode.
        if (f.presenter.getSelectedCount() > 0) {
            switch (item.getItemId()) {
                case 2131427604:
                    // Favorite toggling needs no confirmation and closes the mode at once.
                    f.presenter.toggleFavoriteSelection();
                    mode.finish();
                    break;
                case 2131427605:
                    WApplication.getAnalytics().trackBlockConversation();
                    // The dialog is recreated if missing, because onDestroyActionMode sets this
                    // field to null.
                    if (f.progressDialog == null) {
                        f.progressDialog = new ConfirmDialog(f.getActivity());
                    }
                    f.progressDialog.setTitle(2131099675);
                    // The mode stays open until the confirm listener receives an answer and
                    // finishes it.
                    f.progressDialog.setListener(new ClearConfirmListener(this, mode));
                    f.progressDialog.show();
                    break;
                case 2131427606:
                    WApplication.getAnalytics().trackDeleteConversation();
                    if (f.progressDialog == null) {
                        f.progressDialog = new ConfirmDialog(f.getActivity());
                    }
                    f.progressDialog.setTitle(2131099725);
                    f.progressDialog.setListener(new DeleteConfirmListener(this, mode));
                    f.progressDialog.show();
                    break;
            }
        } else {
            mode.finish();
        }
        // Reports the click as not handled on every branch.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Undoes onCreateActionMode. It unsubscribes, ends selection mode and clears the
        // selection, then nulls the fragment's references so that finishActionMode sees no open
        // mode.
        f.swipeHelper.show();
        f.toolbar.setVisibility(View.VISIBLE);
        f.presenter.unsubscribe("selectedCount", selectedCountListener);
        f.presenter.endSelectionMode();
        f.presenter.clearSelection();
        f.actionMode = null;
        f.progressDialog = null;
    }
}
