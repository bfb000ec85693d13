/*
 * Close-button click handler that dismisses the invite banner, which cancels its pending auto-hide
 * and starts the fade-out.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

class BannerDismissListener implements View.OnClickListener {
	final InviteBanner banner;

	BannerDismissListener(final InviteBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		banner.dismiss();
	}
}
