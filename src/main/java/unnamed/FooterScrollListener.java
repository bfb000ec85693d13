/*
 * Moves the footer by translationY as the list scrolls, within the range 0 (fully shown) to
 * maxTranslation (fully hidden), through the ScrollResponder base class. When scrolling goes idle
 * it snaps the footer to the nearer end with a linear animation. A later non-idle scroll cancels
 * that snap only if it started with hideOnScroll set. pinned and suspended both block
 * scroll-driven movement; FooterAnimator drives suspend and resume, and PanelTransitionListener
 * receives the animator's events.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;

import sh.whisper.whipser.common.widget.AttachPosition;
import sh.whisper.whipser.common.widget.DefaultHeaderState;
import sh.whisper.whipser.common.widget.ScrollResponder;
import sh.whisper.whipser.common.widget.HeaderState;

// Slides the footer in or out with an animation when scrolling settles.
class FooterScrollListener extends ScrollResponder {

    final FooterAnimator footer;
    private ObjectAnimator animator;
    private int maxTranslation;

    boolean hideOnScroll = true;
    boolean pinned = false;
    private boolean suspended = false;
    Runnable pendingAction;
    boolean animating;
    boolean transitionFinished;

    public FooterScrollListener(FooterAnimator footer, View attached, int maxTranslation) {
        super(attached, AttachPosition.FOOTER);
        this.footer = footer;
        this.maxTranslation = maxTranslation;
    }

    @Override
    protected HeaderState createTranslator() {
        return new DefaultHeaderState();
    }

    @Override
    protected void translate(int scrollY) {
        // While pinned or suspended, scroll offsets are dropped entirely, so the base class's
        // translate does not run either.
        if (pinned || suspended) {
            return;
        }

        scrollY = Math.min(Math.max(scrollY, 0), maxTranslation); // 保证Footer能够在正确的区间内运动
        // Offsets at or below zero show the footer instead of translating it. With a
        // maxTranslation of 64: -30 and 0 both show it, 40 goes to the base translate, and 100
        // goes there as 64.
        if (scrollY <= 0) {
            showFooter(true);
        } else {
            super.translate(scrollY);
        }
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public int getTranslationSize() {
        return maxTranslation;
    }

    public void setMaxTranslation(int maxTranslation) {
        this.maxTranslation = maxTranslation;
    }

    // 上下滚动,footer的动画
    private void animateTranslation(float oldTranslation, float newTranslation, boolean hideOnScroll) {
        cancelAnimation();
        if (!pinned) {
            if (oldTranslation != newTranslation) {
                int duration;
                // Remembers this run's animate flag; cancelAnimation cancels only the animations
                // started with it set to true. showFooter(false) from FooterAnimator.show
                // therefore cannot be interrupted by scrolling.
                this.hideOnScroll = hideOnScroll;
                animator = ObjectAnimator.ofFloat(view, "translationY", new float[] { oldTranslation, newTranslation });
                // The duration scales with the distance as a share of the full range, 250 ms for a
                // full trip. Moving from 16 to 64 with a maximum of 64 takes 48 * 250 / 64 = 187
                // ms.
                duration = (int)Math.abs((oldTranslation - newTranslation) * 250f / maxTranslation);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(duration);
                animator.addListener(animatorListener);
                animator.start();
            } else if (newTranslation == 0f) {
                expand();
            } else if (newTranslation == maxTranslation) {
                collapse();
            }
        }
    }

    private void cancelAnimation() {
        // Each call also clears pinned, so the next animation request or scroll starts unpinned.
        if (animator != null && animator.isRunning() && hideOnScroll) {
            animator.cancel();
            animator = null;
        }
        pinned = false;
    }

    // 在抬手的时候做动画
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (!suspended) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Snaps to the nearer end. maxTranslation / 2 uses integer division, so with a
                // maximum of 64 or 65 the threshold is 32: a translation of 31 shows the footer,
                // and 32 or more hides it.
                float y = ViewCompat.getTranslationY(this.view);
                if (!pinned) {
                    if (y < maxTranslation / 2) {
                        showFooter(true);
                    } else {
                        hideFooter(true);
                    }
                }
            } else {
                cancelAnimation();
            }
        }
    }

    /**
     * Created with the field, so one PanelTransitionListener is reused for every animator this
     * listener starts.
     */
    private Animator.AnimatorListener animatorListener = new PanelTransitionListener(this);

    @Override
    public boolean shouldSaveState() {
        return false;
    }

    void showFooter(boolean animate) {
        animateTranslation(ViewCompat.getTranslationY(view), 0, animate);
    }

    private void hideFooter(boolean animate) {
        animateTranslation(ViewCompat.getTranslationY(view), maxTranslation, animate);
    }

    final void expand() {
        // The cast holds because createTranslator returns a DefaultHeaderState. expand anchors at
        // the negated scroll offset, and collapse anchors at that value plus maxTranslation.
        DefaultHeaderState translator = (DefaultHeaderState) this.translator;
        translator.setState(0);
        translator.setAnchorY(-getScrollY());
    }

    final void collapse() {
        DefaultHeaderState translator = (DefaultHeaderState) this.translator;
        translator.setState(2);
        translator.setAnchorY(-getScrollY() + maxTranslation);
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

}
