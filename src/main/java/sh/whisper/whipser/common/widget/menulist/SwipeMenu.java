/*
 * Holds the ordered items of one row's menu. Two menus are equal when their item lists match
 * element by element in order, which lets the adapter keep a recycled row's menu view when the
 * rebuilt menu matches it.
 */
package sh.whisper.whipser.common.widget.menulist;

import java.util.ArrayList;

public class SwipeMenu {
    private ArrayList<SwipeMenuItem> items;

    public SwipeMenu(){
        items = new ArrayList<SwipeMenuItem>();
    }

    public int getItemCount(){
        return items.size();
    }

    public void addItem(SwipeMenuItem item){
        items.add(item);
    }

    public SwipeMenuItem getItem(int index){
        return items.get(index);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwipeMenu)) return false;

        SwipeMenu swipeMenu = (SwipeMenu) o;

        if (items != null ? !items.equals(swipeMenu.items) : swipeMenu.items != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }
}
