/*
 * Delayed task posted by the banner's show(); when it runs, it dismisses the banner only if the
 * view is still visible.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

class BannerHideRunnable implements Runnable {
	final InviteBanner banner;

	BannerHideRunnable(final InviteBanner banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		if (banner.view.getVisibility() == View.VISIBLE) {
			banner.dismiss();
		}
	}
}
