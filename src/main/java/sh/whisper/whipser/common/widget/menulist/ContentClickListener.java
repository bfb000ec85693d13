/*
 * Forwards a click on a row's content to the adapter's contentClickListener, which is read at
 * click time, and does nothing while that listener is unset.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final SwipeMenuAdapter adapter;

    ContentClickListener(SwipeMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.contentClickListener != null) {
            adapter.contentClickListener.onClick(v);
        }
    }
}
