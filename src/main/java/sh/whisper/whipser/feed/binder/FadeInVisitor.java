/*
 * Applied to each target view when scrolling stops. A view that lies fully inside the list fades
 * to opaque, and its animator is queued so the next state change can cancel it. A view that is
 * partly hidden is set transparent.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import unnamed.Transformer;

class FadeInVisitor implements Transformer<View, Void> {

    final ListScrollListener owner;

    FadeInVisitor(ListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public Void apply(View view) {
        if (owner.isFullyVisible(view)) {
            owner.pendingAnimators.add(owner.fadeIn(view));
        } else {
            float alpha = 0;
            owner.setAlpha(view, alpha);
        }
        return null;
    }
}
