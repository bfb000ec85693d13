/*
 * Turns a click on a row's content into an item click on the list, using the clicked view's
 * adapter position and item id; it does nothing when no listener is set.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SwipeMenuListView listView;

    ItemClickListener(SwipeMenuListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if(listView.itemClickListener != null) {
            final int position = listView.getPositionForView(v);
            listView.itemClickListener.onItemClick(listView, v, position, listView.getItemIdAtPosition(position));
        }
    }
}
