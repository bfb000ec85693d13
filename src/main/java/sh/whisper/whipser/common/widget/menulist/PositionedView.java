/*
 * Pairs a list row with its adapter position and its SwipeMenuListView, so the row can sit in an
 * ordered set of pending dismissals.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;

/**
 * A row waiting for its dismissal to be reported. Rows sort by descending position, so removing
 * them in set order never shifts the position of a row still to come.
 */
class PositionedView implements Comparable<PositionedView> {
    final SwipeMenuListView listView;
    final int position;
    final View view;
    /**
     * The row's layout height before it collapsed.
     */
    int index;

    PositionedView(SwipeMenuListView listView, int position, View view) {
        this.listView = listView;
        this.position = position;
        this.view = view;
    }

    @Override
    public int compareTo(PositionedView other) {
        // Subtracting in this order reverses the sort. For positions 5 and 2, comparing the 5
        // gives 2 - 5 = -3, so 5 sorts first.
        return other.position - position;
    }
}
