/*
 * createMenu builds the layout from a SwipeMenu. It adds one centred TextView per item, sized to
 * the item's width and height. All the buttons share one click listener, which can tell them apart
 * by view id.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of menu buttons behind a swiped list row, one button per SwipeMenuItem. Each button
 * carries its item's id, so a click tells which item was chosen.
 */
public class ItemMenuLayout extends LinearLayout {
    private final SwipeMenu items;

    ItemMenuLayout(Context context, SwipeMenu items) {
        super(context);
        this.items = items;
        setOrientation(HORIZONTAL);
    }

    public SwipeMenu getItems() {
        return items;
    }

    public static ItemMenuLayout createMenu(Context context, SwipeMenu menu, View.OnClickListener listener) {
        ItemMenuLayout layout = new ItemMenuLayout(context, menu);
        for (int i = 0; i < menu.getItemCount(); i++) {
            SwipeMenuItem item = menu.getItem(i);
            TextView button = new TextView(context);
            // The item id becomes the view id, so items need distinct ids for a click to point to
            // exactly one item.
            button.setId(item.getId());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            // An icon of -1 means no icon; any other value is drawn above the title.
            if (item.getIcon() != -1) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
            }
            button.setOnClickListener(listener);
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        return layout;
    }
}
