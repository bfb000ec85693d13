/*
 * Reports the reply through the binder's presenter, reading the config from the binder's source at
 * click time.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

class ReplyActionClickListener implements View.OnClickListener {

    final ReplyActionBinder binder;

    ReplyActionClickListener(ReplyActionBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.presenter.reportReply(binder.item.getConfig());
    }
}
