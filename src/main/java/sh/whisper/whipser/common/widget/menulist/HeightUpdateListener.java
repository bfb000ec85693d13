/*
 * Applies each frame of the collapse animation to a row by making the animator's current integer
 * the view's layout height.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class HeightUpdateListener implements AnimatorUpdateListener {
    final SwipeMenuListView listView;
    final View itemView;

    HeightUpdateListener(SwipeMenuListView listView, View itemView) {
        this.listView = listView;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The value is an Integer because collapseAndRemove builds the animator with ofInt;
        // setting the params again lays the row out at its smaller height on every frame.
        layoutParams.height = (Integer) animation.getAnimatedValue();
        itemView.setLayoutParams(layoutParams);
    }
}
