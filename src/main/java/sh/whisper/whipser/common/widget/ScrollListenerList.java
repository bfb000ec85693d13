/*
 * Relays each scroll change to every listener in the list, in order, so several listeners can
 * share one ScrollStateListener.
 */
package sh.whisper.whipser.common.widget;

import java.util.ArrayList;

public class ScrollListenerList extends ArrayList<ScrollStateListener> implements ScrollStateListener {
    @Override
    public void onScrollChanged(int scrollState, int scrollX, boolean fromUserAction, boolean fromMomentum) {
        for (ScrollStateListener sub : this)
            sub.onScrollChanged(scrollState, scrollX, fromUserAction, fromMomentum);
    }
}
