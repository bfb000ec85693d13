/*
 * Click handler that clears the bar's reply target by calling setReplyTo with null.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

class ClearReplyClickListener implements View.OnClickListener {

    final ReplyInputBar bar;

    ClearReplyClickListener(ReplyInputBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.setReplyTo(null);
    }
}
