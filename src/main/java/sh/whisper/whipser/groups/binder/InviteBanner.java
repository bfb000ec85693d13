/*
 * Controls a dismissible banner governed by a stored show-tips preference. refreshBanner fills and
 * shows the banner only while that preference is on. show makes it visible and schedules a dismiss
 * five seconds later. A dismiss, from the close button, the settings link or the timer, removes
 * the pending timer and turns the preference off so later refreshes hide the banner. It then fades
 * the view out over two seconds before the listener is notified.
 */
package sh.whisper.whipser.groups.binder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import sh.whisper.whipser.R;

import unnamed.GroupPrefs;

public class InviteBanner {
	private final Context context;
	final BannerListener listener;
	private String userName;
	/**
	 * Pending auto-dismiss task, or null when none is scheduled; cancelHide uses it to remove
	 * exactly that callback.
	 */
	private Runnable hideTask;
	View view;

	public InviteBanner(Context context, View view, String userName, BannerListener listener) {
		this.view = view;
		this.userName = userName;
		this.context = context;
		this.listener = listener;
	}

	private void bindCloseButton() {
		view.findViewById(R.id.close_btn).setOnClickListener(new BannerDismissListener(this));
	}

	private void bindMessage() {
		((TextView) view.findViewById(R.id.message))
				.setText(String.format(view.getResources().getString(R.string.group_invite), userName));
	}

	private void bindLink() {
		String settingsString = view.getContext().getString(R.string.notification_settings);
		String bannerString = view.getContext().getString(R.string.banner_message);

		SpannableString ss = new SpannableString(bannerString);

		ClickableSpan clickableSpan = new BannerSettingsSpan(this);

		// Make the settings part of the banner text clickable
		int spanIndex = bannerString.indexOf(settingsString);

		ss.setSpan(clickableSpan, spanIndex, spanIndex + settingsString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		TextView settingsLink = (TextView) view.findViewById(R.id.notification_settings_link);
		settingsLink.setText(ss);
		// Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
		settingsLink.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void show() {

		view.setVisibility(View.VISIBLE);

		// Dismiss automatically after five seconds
		hideTask = new BannerHideRunnable(this);
		view.postDelayed(hideTask, 5000);
	}

	public void cancelHide() {
		// Once the task is cleared, further calls do nothing.
		if (null != hideTask) {
			view.removeCallbacks(hideTask);
			hideTask = null;
		}
	}

	final void dismiss() {
		cancelHide();
		// Turning the preference off makes shouldShow return false, so the next refreshBanner
		// hides the view.
		GroupPrefs.setShowTips(context, false);
		fadeOut();
	}

	private void fadeOut() {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
		objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator.setDuration(2000);
		objectAnimator.start();
		// The listener is added after start(), yet it still gets the end or cancel event, because
		// the 2000 ms animation ends on a later frame.
		objectAnimator.addListener(new BannerAnimatorListener(this));
	}

	public boolean shouldShow() {
		return GroupPrefs.getShowTips(context);
	}

	public void refreshBanner() {
		// Each call sets the message, link text and close listener again, replacing the previous
		// values.
		if (shouldShow()) {
			view.setVisibility(View.VISIBLE);
			bindMessage();
			bindLink();
			bindCloseButton();
		} else {
			view.setVisibility(View.GONE);
		}
	}
}
