package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.R;

import unnamed.SettingsPrefs;
import unnamed.ToastUtils;

/**
 * Toggles a like; with requiresLogin it shows a one-time hint toast first.
 */
class HeartClickListener implements View.OnClickListener {
    final HeartBinder binder;

    HeartClickListener(HeartBinder binder) {
        this.binder = binder;
    }

    @Override public void onClick(View v) {
        // The hint shows only until its flag is stored; later clicks skip it.
        if(this.binder.requiresLogin && !SettingsPrefs.getFavorGuide(v.getContext())) {
            ToastUtils.showToastResource(R.string.feed_error_like);
            SettingsPrefs.setFavorGuide(v.getContext(), true);
        }

        // The like toggles whether or not the hint was shown.
        this.binder.presenter.toggleLike(this.binder.trackingInfo.getConfig());
    }
}
