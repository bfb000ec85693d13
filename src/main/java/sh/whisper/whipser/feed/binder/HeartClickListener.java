package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;
import unnamed.SettingsPrefs;
import unnamed.ToastUtils;

/**
 * Toggles a like: a reply's, with the config read from the source at click time, or a whisper
 * card's through its HeartBinder, which with requiresLogin shows a one-time hint toast first.
 */
final class HeartClickListener implements View.OnClickListener {

    final ReplyItemPresenter presenter;
    final ConfigSource source;
    final HeartBinder binder;

    HeartClickListener(ReplyItemPresenter presenter, ConfigSource parent) {
        this.presenter = presenter;
        this.source = parent;
        this.binder = null;
    }

    HeartClickListener(HeartBinder binder) {
        this.presenter = null;
        this.source = null;
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder == null) {
            // The config is read on each click, not cached when the listener is built.
            presenter.toggleLike(source.getConfig());
            return;
        }

        // The hint shows only until its flag is stored; later clicks skip it.
        if (this.binder.requiresLogin && !SettingsPrefs.getFavorGuide(v.getContext())) {
            ToastUtils.showToastResource(R.string.feed_error_like);
            SettingsPrefs.setFavorGuide(v.getContext(), true);
        }

        // The like toggles whether or not the hint was shown.
        this.binder.presenter.toggleLike(this.binder.trackingInfo.getConfig());
    }
}
