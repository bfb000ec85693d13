/*
 * Clickable span over the settings phrase in the banner text; a tap dismisses the banner, then
 * opens the settings screen using the banner view's context.
 */
package sh.whisper.whipser.groups.binder;

import android.text.style.ClickableSpan;
import android.view.View;

import sh.whisper.whipser.settings.activity.SettingsActivity;

class BannerSettingsSpan extends ClickableSpan {
	final InviteBanner banner;

	BannerSettingsSpan(final InviteBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onClick(View widget) {
		banner.dismiss();
		SettingsActivity.start(banner.view.getContext());
	}
}
