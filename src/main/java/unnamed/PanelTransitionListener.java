/*
 * Keeps a FooterScrollListener's flags in step with its show or hide animation. It marks the
 * listener animating on start. On end it runs any queued action, settles the listener collapsed or
 * expanded according to where the footer view was left, and marks the transition finished.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.Animator;

class PanelTransitionListener implements Animator.AnimatorListener {
    final FooterScrollListener panel;

    PanelTransitionListener(FooterScrollListener panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        panel.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Run callbacks
        if (panel.pendingAction != null) {
            panel.pendingAction.run();
            panel.pendingAction = null;
        }

        // Determine end-state
        if (ViewCompat.getTranslationY(panel.footer.view) > 0) {
            panel.collapse();
        } else {
            panel.expand();
        }

        // Update state
        panel.animating = false;
        panel.transitionFinished = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel only clears animating; pendingAction and transitionFinished are left as they
        // were.
        panel.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
