/*
 * Controls a footer view that slides with list scrolling and fades in or out. setup must run
 * first: it reads the footer height and bottom margin from resources, then creates the
 * FooterScrollListener that moves the view and the two alpha animators that the other methods use.
 * attachTo registers that listener with one scroll source at a time. setBottomMargin keeps the
 * listener's travel range equal to footer height plus margin.
 */
package unnamed;

import com.nineoldandroids.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;

public class FooterAnimator {

	View view;
	private ScrollResponderAttacher listView;
	private FooterScrollListener scrollListener;

	private int baseBottomMargin;
	private int bottomMargin;
	private ObjectAnimator hideAnimator;
	private ObjectAnimator showAnimator;
	private int footerHeight;

	/**
	 * Binds the footer view and creates its scroll listener and fade animators.
	 */
	public void setup(View view) {
		Resources resources = WApplication.getInstance().getResources();
		footerHeight = resources.getDimensionPixelSize(R.dimen.refresh_footer_height);
		baseBottomMargin = resources.getDimensionPixelOffset(R.dimen.default_footer_bottom_margin);
		bottomMargin = baseBottomMargin;

		// To leave the screen the footer travels its own height plus its margin; a 48px footer
		// with a 16px margin gives 64.
		int maxTranslation = footerHeight + bottomMargin;

		this.view = view;
		scrollListener = new FooterScrollListener(this, this.view, maxTranslation);
		// Both fades last one second. fadeIn resets showAnimator's start value to the current
		// alpha before each run.
		showAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[] { 0f, 1f });
		showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		showAnimator.setDuration(1000);

		hideAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[] { 1f, 0f });
		hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		hideAnimator.setDuration(1000);
	}

	/**
	 * Any earlier source loses the listener before the new one gains it, so the footer answers to
	 * one scroll source only.
	 */
	public void attachTo(ScrollResponderAttacher attacher) {
		swapListView(attacher);
		attacher.addResponder(scrollListener);
	}

	public void detachFrom(ScrollResponderAttacher attacher) {
		attacher.removeResponder(scrollListener);
	}

	public void setBottomMargin(int margin) {
		// The change in margin is added to the current translation as well, so the footer keeps
		// its shown or hidden place. A hidden footer at translation 64 whose margin goes from 16
		// to 24 moves to 72, which is the new full range.
		int delta = margin - bottomMargin;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		if (params != null) {
			params.bottomMargin = margin;
		}
		view.setLayoutParams(params);
		scrollListener.setMaxTranslation(footerHeight + margin);
		float y = ViewCompat.getTranslationY(view) + delta;

		ViewCompat.setTranslationY(view, y);
		bottomMargin = margin;
	}

	public void show() {
		scrollListener.showFooter(false);
	}

	public void suspend() {
		scrollListener.suspend();
	}

	public void resume() {
		scrollListener.resume();
	}

	private void swapListView(ScrollResponderAttacher view) {
		if (listView != null && listView != view) {
			listView.removeResponder(scrollListener);
		}
		listView = view;
	}

	public void fadeIn() {
		view.setClickable(true);
		// Starts only when fully hidden or fading out, from the current alpha, so a partly visible footer is not reset to transparent.
		float alpha = ViewCompat.getAlpha(view);
		if (alpha == 0f || hideAnimator.isRunning()) {
			hideAnimator.cancel();
			showAnimator.setFloatValues(alpha, 1f);
			showAnimator.start();
		}
	}

	public void fadeOut() {
		// Clicks stop at once rather than at the end of the fade. A footer that is already
		// transparent is not animated.
		view.setClickable(false);
		if (ViewCompat.getAlpha(view) > 0f) {
			hideAnimator.start();
		}
	}

	public void hideImmediately() {
		ViewCompat.setAlpha(view, 0f);
		view.setClickable(false);
	}

}
