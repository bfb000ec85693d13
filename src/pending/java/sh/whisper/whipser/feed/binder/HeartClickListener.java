package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

/**
 * Toggles the reply's like using the config read from the source at click time.
 */
final class HeartClickListener implements View.OnClickListener {

    final ReplyItemPresenter presenter;
    final ConfigSource source;

    HeartClickListener(ReplyItemPresenter presenter, ConfigSource parent) {
        this.presenter = presenter;
        this.source = parent;
    }

    @Override
    public void onClick(View v) {
        // The config is read on each click, not cached when the listener is built.
        presenter.toggleLike(source.getConfig());
    }
}
