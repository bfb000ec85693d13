/*
 * Frame layout that hosts a contextual action bar inside itself instead of the window's action
 * bar. startActionMode ends any running mode, finds and styles the bar child on first use, then
 * builds a StandaloneActionMode around it and keeps that mode in actionMode until the next call.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.internal.view.StandaloneActionMode;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.view.ActionMode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

public class ActionModeContainer extends FrameLayout {

    ActionBarContextView actionBarView;
    ActionMode actionMode;

    public ActionModeContainer(Context context) {
        super(context);
    }

    public ActionModeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionModeContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ActionMode startActionMode(ActionMode.Callback callback) {

        // The running mode is finished first, so only one mode is active at a time.
        if (actionMode != null) {
            actionMode.finish();
        }

        ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(this, callback);
        Context context = getContext();

        // The bar is looked up and styled only once; the layout must contain a child with the id
        // action_mode_bar.
        if (actionBarView == null) {
            actionBarView = (ActionBarContextView) findViewById(R.id.action_mode_bar);
            actionBarView.setContentHeight(getResources().getDimensionPixelOffset(R.dimen.action_bar_size));
            actionBarView.setBackgroundColor(getResources().getColor(R.color.main_color));
        }

        if (actionBarView != null) {

            // Clears any mode still bound to the bar before the new one is set up.
            actionBarView.killMode();

            final StandaloneActionMode mode = new
                    StandaloneActionMode(context, actionBarView, wrapper, true);

            // If the callback declines to create the mode, nothing is bound to the bar and null is
            // returned.
            if (callback.onCreateActionMode(mode, mode.getMenu())) {
                mode.invalidate();
                actionBarView.initForMode(mode);
                actionBarView.setVisibility(VISIBLE);
                actionMode = mode;

                // Insets are requested again on the bar's parent, so the parent is laid out with
                // the bar now visible.
                if (actionBarView.getParent() != null) {
                    ViewCompat.requestApplyInsets((View)actionBarView.getParent());
                }
            } else {
                actionMode = null;
            }
        }

        actionBarView.setVisibility(VISIBLE);

        return actionMode;
    }
}
