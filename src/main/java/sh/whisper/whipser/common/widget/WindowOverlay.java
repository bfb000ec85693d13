/*
 * Shows a view in its own panel window above an activity, sliding it down with a fade-in on show
 * and back up on hide. Construction inflates a root kept invisible and starts an attach check that
 * adds it to the window manager once the decor view has a window token. show and hide animate,
 * notify the visibility listener and manage an optional delayed auto-hide, and the hide
 * animation's end sets the root GONE. destroy removes the root from the window and drops the
 * activity, after which show and hide return false.
 */
package sh.whisper.whipser.common.widget;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

public class WindowOverlay {

    private OverlayListener visibilityListener;

    /**
     * Set once by destroy and never cleared; show, hide and the attach check return early once it
     * is set.
     */
    private boolean dismissed;

    Activity activity;

    ViewGroup rootView;

    private ViewGroup contentContainer;

    private int animDuration;

    private AttachChecker attachChecker = new AttachChecker(this);

    /**
     * Pending auto-hide task; package-visible so the task can clear it after running.
     */
    DelayedHideRunnable hideRunnable = null;

    private Rect visibleFrame = new Rect();

    public WindowOverlay(Activity activity, View content) {
        initialize(activity);
        contentContainer.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        onAttach(activity, content);
        attachChecker.scheduleCheck();
    }

    private void initialize(Activity activity) {
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated against the decor view only to get layout params, not attached to it; the
        // window manager adds it later.
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.update_overlay, decorView, false);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        // Invisible, not gone: show treats it as hidden, while hide, which skips only GONE, would
        // still run its animation.
        rootView.setVisibility(View.INVISIBLE);
        animDuration = activity.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    public void onAttach(Activity activity, View content) {

    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public boolean show(int autoHideDelay) {
        if (isDestroyed())
            return false;
        // Only a root that is not visible is shown, so a repeated show returns false and restarts
        // neither the animation nor the auto-hide.
        boolean canShow = rootView.getVisibility() != View.VISIBLE;
        if (canShow) {
            updateWindowPosition(rootView);
            rootView.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            // translationY starts one content height above, e.g. -120 for 120px of content, and
            // slides to 0 while the root fades in.
            set.playTogether(
                    ObjectAnimator.ofFloat(contentContainer, "translationY",
                            -contentContainer.getHeight(), 0f),
                    ObjectAnimator.ofFloat(rootView, "alpha", 0, 1));
            set.setDuration(animDuration);
            set.start();
            // The listener gets 0 on show and 1 on hide.
            if (visibilityListener != null)
                visibilityListener.onVisibilityChanged(rootView, 0);
            scheduleAutoHide(autoHideDelay);
        }
        return canShow;
    }

    private void scheduleAutoHide(int delay) {
        // A delay of zero or less means no auto-hide; a positive delay replaces any pending one,
        // so only the latest applies.
        if (delay > 0) {
            if (hideRunnable != null)
                rootView.removeCallbacks(hideRunnable);
            hideRunnable = new DelayedHideRunnable(this);
            rootView.postDelayed(hideRunnable, delay);
        }
    }

    private void cancelAutoHide() {
        if (hideRunnable != null)
            rootView.removeCallbacks(hideRunnable);
    }

    protected void updateWindowPosition(View rootView) {
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(visibleFrame);
        LayoutParams lp = null;
        // Uses the window params either found on the view or stored as its tag by addToWindow, and
        // updates the window only when the top has moved.
        if (rootView.getLayoutParams() instanceof LayoutParams)
            lp = (LayoutParams) rootView.getLayoutParams();
        else if (rootView.getTag() instanceof LayoutParams)
            lp = (LayoutParams) rootView.getTag();
        if (lp != null && lp.y != visibleFrame.top) {
            lp.y = visibleFrame.top;
            activity.getWindowManager().updateViewLayout(rootView, lp);
        }
    }

    protected void addToWindow(View rootView) {
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int width = LayoutParams.MATCH_PARENT, height = LayoutParams.WRAP_CONTENT;
        // The inflated root's own width and height carry over to the window; without params it
        // spans the width and wraps its height.
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp != null) {
            width = lp.width;
            height = lp.height;
        }
        // A panel window tied to the activity, laid out in screen coordinates, never taking key
        // focus, with a translucent pixel format.
        final LayoutParams wlp = new LayoutParams(width, height,
                LayoutParams.TYPE_APPLICATION_PANEL, LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        wlp.x = 0;
        wlp.y = visibleFrame.top;
        wlp.gravity = Gravity.TOP;
        rootView.setTag(wlp);
        activity.getWindowManager().addView(rootView, wlp);
    }

    public boolean hide() {
        if (isDestroyed())
            return false;
        // Anything but GONE may hide, so a second hide before the first animation ends starts
        // another animation.
        boolean canHide = rootView.getVisibility() != View.GONE;
        if (canHide) {
            Animator anim;
            // Content with alpha below 0.5 skips the slide and only fades the root.
            if (ViewHelper.getAlpha(contentContainer) >= 0.5f) {
                anim = new AnimatorSet();
                ObjectAnimator yAnim = ObjectAnimator.ofFloat(
                        contentContainer,
                        "translationY", 0f,
                        -contentContainer.getHeight());
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 1f,
                        0f);
                ((AnimatorSet) anim).playTogether(yAnim, alphaAnim);
            } else
                anim = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
            anim.setDuration(animDuration);
            // The end listener sets the root GONE and resets the content, which is what lets show
            // run again.
            anim.addListener(new OverlayHideListener(this));
            anim.start();
            if (visibilityListener != null)
                visibilityListener.onVisibilityChanged(rootView, 1);
            cancelAutoHide();
        }
        return canHide;
    }

    public void destroy() {
        if (!dismissed) {
            removeFromWindow(rootView);
            rootView = null;
            activity = null;
            dismissed = true;
        }
    }

    protected void removeFromWindow(View rootView) {
        // The pending attach check is cancelled first so it cannot add the root back after
        // removal.
        attachChecker.cancelCheck();
        if (rootView.getWindowToken() != null)
            activity.getWindowManager().removeViewImmediate(rootView);
    }

    final boolean isDestroyed() {
        return dismissed;
    }

    protected void resetContent() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(contentContainer, 1f);
        }
    }

    /**
     * Does not touch the ObjectAnimator sets started by show or hide.
     */
    public void hideImmediately() {
        View root = rootView;
        if (root != null) {
            root.setVisibility(View.GONE);
            Animation anim = root.getAnimation();
            if (anim != null) {
                anim.cancel();
                root.setAnimation(null);
            }
        }
        resetContent();
    }
}
