/*
 * Runs when a row's height-collapse animation ends. It decrements the list's shared count of
 * running dismissals, and only when that count reaches zero does it restore every pending row view
 * and then report each pending position to the dismiss listener.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class CollapseListener extends AnimatorListenerAdapter {
    final SwipeMenuListView listView;
    final PositionedView item;

    CollapseListener(SwipeMenuListView listView, PositionedView item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        --listView.animatingCount;

        if (listView.animatingCount == 0) {
            for (PositionedView pendingView : listView.pendingAnimations) {
                ViewHelper.setAlpha(pendingView.view, 1f);
                ViewHelper.setTranslationX(pendingView.view, 0f);

                ViewGroup.LayoutParams layoutParams = pendingView.view.getLayoutParams();
                // index holds the layout height that collapseAndRemove saved before the animation
                // drove it to zero, so the recycled view gets its size back.
                layoutParams.height = pendingView.index;
                pendingView.view.setLayoutParams(layoutParams);
            }

            for (PositionedView pendingView: listView.pendingAnimations){
                listView.notifyDismiss(pendingView.position);
            }

            // Cleared after reporting so the next batch of dismissals starts empty.
            listView.pendingAnimations.clear();
        }
    }
}
