/*
 * Fades a chosen child view inside each visible list row according to the scroll state. When
 * scrolling starts, it cancels pending fades and snapshots each target's alpha by list position.
 * On each scroll event those alphas are reapplied while views move. When scrolling stops, fully
 * visible targets fade in and the rest are set transparent. pendingAnimators and alphaCache are
 * shared with the visitor classes and replaced on every state change.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nineoldandroids.animation.ObjectAnimator;
import unnamed.Transformer;
import com.nineoldandroids.animation.Animator;

class ListScrollListener implements AbsListView.OnScrollListener {

    final ListScrollBinder binder;
    /**
     * Fades started by FadeInVisitor, kept so the next state change can cancel them.
     */
    List<Animator> pendingAnimators;
    /**
     * Alpha per adapter position; AlphaSnapshotVisitor fills it and AlphaRestoreVisitor reads it.
     */
    Map<Integer, Float> alphaCache;

    /**
     * The last state passed to onScrollStateChanged; 0 equals SCROLL_STATE_IDLE.
     */
    public int scrollState = 0;

    ListScrollListener(ListScrollBinder binder) {
        this.binder = binder;
        pendingAnimators = new ArrayList<>();
        alphaCache = new HashMap<>();
    }

    void setAlpha(View v, float alpha) {
        ViewCompat.setAlpha(v, alpha);
    }

    private float getAlpha(View v) {
        return ViewCompat.getAlpha(v);
    }

    private Animator animateAlpha(View v, double alpha) {
        float currentAlpha = getAlpha(v);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", new float[]{currentAlpha, (float) alpha});
        animator.setInterpolator(new LinearInterpolator());
        // Duration grows with the distance to travel, at one second per full unit of alpha. Fading
        // from 0.25 to 1 takes 0.75 * 1000 = 750 ms; a view that is already opaque gets 0 ms.
        int duration = (int) (Math.abs(alpha - currentAlpha) * 1000);
        animator.setDuration(duration);
        animator.addListener(new AlphaAnimationListener(this));
        // The animator is started here and returned so the caller can keep it for cancellation.
        animator.start();
        return animator;
    }

    final Animator fadeIn(View v) {
        return animateAlpha(v, 1);
    }

    private int getOffsetFromParent(View v) {
        return getTopOffset(v, 0);
    }

    // Sums the top positions of the view and its ancestors up to the list view.
    private int getTopOffset(View view, int offset) {
        // Recursion stops at the list view or at a view with no parent, and the list view's own
        // top is never added.
        View parent = (View) view.getParent();
        offset = view.getTop() + offset;
        if (parent == null || parent == binder.listView) {
            return offset;
        } else {
            return getTopOffset(parent, offset);
        }
    }

    final boolean isFullyVisible(View v) {
        View parent = (View) v.getParent();
        // Example: a target with top 5 and bottom 45, in a container at top 10 inside a row at top
        // 120, gives offset 130, top 135 and bottom 175. It counts as fully visible only in a list
        // taller than 175. The target must have a parent.
        int offset = getOffsetFromParent(parent);
        int top = v.getTop() + offset;
        int bottom = offset + v.getBottom();
        // The bottom test is strict, so a target ending exactly at the list height is not fully
        // visible.
        return top >= 0 && bottom < binder.listView.getHeight();
    }

    /**
     * Only the list's current children are visited, and rows without a view of that id are
     * skipped.
     */
    private void forEachChild(int viewId, Transformer<View, Void> fn) {
        int count = binder.listView.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = binder.listView.getChildAt(index);
            View child = v.findViewById(viewId);
            if (child != null) {
                fn.apply(child);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int newState) {
        scrollState = newState;
        // Every queued fade is cancelled before the list and cache are replaced, so no earlier
        // fade keeps running into the new state.
        for (Animator animator : pendingAnimators) {
            if (animator != null) {
                animator.cancel();
            }
        }

        pendingAnimators = new ArrayList<>();
        alphaCache = new HashMap<>();
        // On idle, the targets fade in; on any other state, the current alphas are snapshotted.
        if (newState == 0) {
            forEachChild(binder.position, new FadeInVisitor(this));
        } else {
            forEachChild(binder.position, new AlphaSnapshotVisitor(this));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback; AlphaRestoreVisitor itself does nothing while the state
        // is idle.
        forEachChild(binder.position, new AlphaRestoreVisitor(this));
    }
}
