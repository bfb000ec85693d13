/*
 * Reapplies cached alpha values to the target view in each list row while the list is scrolling.
 * The cache is keyed by adapter position, so a view that now shows another row gets that row's
 * alpha.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.AbsListView;

import unnamed.Transformer;

class AlphaRestoreVisitor implements Transformer<View, Void> {

    final ListScrollListener owner;

    AlphaRestoreVisitor(ListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public Void apply(View view) {
        Float alpha = owner.alphaCache.get(owner.binder.listView.getPositionForView(view));
        if (owner.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // A position with no snapshot, such as a row that came into view after scrolling
            // began, is made fully transparent.
            if (alpha == null) {
                alpha = 0f;
            }
            owner.setAlpha(view, alpha);
        }
        return null;
    }
}
