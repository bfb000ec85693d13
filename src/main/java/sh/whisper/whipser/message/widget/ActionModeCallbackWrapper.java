/*
 * Wraps an action mode callback so that creation, preparation and item clicks pass straight
 * through to it, while destroying the mode also resets the shared container.
 */
package sh.whisper.whipser.message.widget;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

class ActionModeCallbackWrapper implements ActionMode.Callback {

    private ActionMode.Callback callback;
    final ActionModeContainer container;

    public ActionModeCallbackWrapper(ActionModeContainer container,
                                     ActionMode.Callback callback) {
        this.container = container;
        this.callback = callback;
    }

    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    /**
     * The wrapped callback runs first; then the container's action bar view is hidden if one
     * exists and its actionMode reference is cleared, so the container no longer holds the
     * finished mode.
     */
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);

        if (container.actionBarView != null) {
            container.actionBarView.setVisibility(View.GONE);
        }
        container.actionMode = null;
    }
}
