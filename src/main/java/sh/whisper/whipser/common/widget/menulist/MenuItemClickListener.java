/*
 * Reports a click on a menu button to the list's menu item listener, passing the row position,
 * that row's menu and the clicked view's id.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final SwipeMenuListView listView;

    MenuItemClickListener(SwipeMenuListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if(listView.menuItemClickListener != null) {
            // The clicked view must be a direct child of an ItemMenuLayout, or this cast fails.
            ItemMenuLayout menuLayout = (ItemMenuLayout) v.getParent();
            final int position = listView.getPositionForView(menuLayout);

            listView.menuItemClickListener.onMenuItemClick(position, menuLayout.getItems(), v.getId());
        }
    }
}
