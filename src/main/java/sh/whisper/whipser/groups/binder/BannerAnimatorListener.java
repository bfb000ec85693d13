/*
 * Tells the invite banner's listener that the fade-out has stopped, both when the animation
 * finishes and when it is cancelled.
 */
package sh.whisper.whipser.groups.binder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BannerAnimatorListener extends AnimatorListenerAdapter {
	final InviteBanner banner;

	BannerAnimatorListener(InviteBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		banner.listener.onHidden();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		banner.listener.onHidden();
	}
}
