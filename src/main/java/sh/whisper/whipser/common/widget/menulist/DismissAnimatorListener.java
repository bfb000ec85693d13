/*
 * Links the two stages of a dismissal. When the slide-and-fade animation started by dismissItem
 * ends, this listener passes the same row view and position to collapseAndRemove, which then
 * shrinks the row's height.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class DismissAnimatorListener extends AnimatorListenerAdapter {
    final SwipeMenuListView listView;
    final View itemView;
    final int position;

    DismissAnimatorListener(SwipeMenuListView listView, View itemView, int position) {
        this.listView = listView;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listView.collapseAndRemove(itemView, position);
    }
}
