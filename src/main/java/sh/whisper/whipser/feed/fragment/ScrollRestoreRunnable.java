/*
 * Scrolls the fragment's ListView so the saved position sits at the saved top offset.
 * ListPositionRestorer creates it only after checking that the list is a ListView.
 */
package sh.whisper.whipser.feed.fragment;

import android.widget.ListView;

class ScrollRestoreRunnable implements Runnable {
    final ListPositionRestorer observer;
    final int postion;
    final int start;

    ScrollRestoreRunnable(ListPositionRestorer observer, int postion, int start) {
        this.observer = observer;
        this.postion = postion;
        this.start = start;
    }

    @Override
    public void run() {
        ((ListView) observer.fragment.listView).setSelectionFromTop(postion, start);
    }
}
