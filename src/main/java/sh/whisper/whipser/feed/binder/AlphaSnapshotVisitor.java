/*
 * When scrolling starts, records each target view's current alpha in the owner's alphaCache, keyed
 * by the view's list position. AlphaRestoreVisitor reads these values back on every scroll event.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.view.ViewCompat;
import android.view.View;

import unnamed.Transformer;

class AlphaSnapshotVisitor implements Transformer<View, Void> {

    final ListScrollListener owner;

    AlphaSnapshotVisitor(ListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public Void apply(View view) {
        owner.alphaCache.put(owner.binder.listView.getPositionForView(view), ViewCompat.getAlpha(view));
        return null;
    }
}
