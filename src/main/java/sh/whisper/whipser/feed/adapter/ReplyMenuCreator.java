/*
 * Swipe-menu adapter that wraps the replies adapter and gives each row one action: delete for the
 * user's own reply, flag for anyone else's. The menu item id set here is what
 * ReplyMenuItemClickListener compares to choose between the delete and flag dialogs.
 */
package sh.whisper.whipser.feed.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.menulist.SwipeMenu;
import sh.whisper.whipser.common.widget.menulist.SwipeMenuAdapter;
import sh.whisper.whipser.common.widget.menulist.SwipeMenuItem;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.WhisperUtils;

class ReplyMenuCreator extends SwipeMenuAdapter {

    final FeedItemBinder owner;

    ReplyMenuCreator(FeedItemBinder owner, Context ctx, ListAdapter adapter) {
        super(ctx, adapter);
        this.owner = owner;
    }

    @Override
    public void buildMenu(ListAdapter adapter, int pos, SwipeMenu menu) {
        // The wrapped adapter must return a Reply for every position, or the cast throws.
        Reply reply = (Reply) adapter.getItem(pos);
        boolean isOwnReply = WhisperUtils.isOwnWhisper(reply);
        Resources res = owner.fragment.getActivity().getResources();
        if (isOwnReply) {
            // Both items fill the row's height and take their width from the swipe_menu_item_width
            // dimension.
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    R.id.item_cmd_delete_list,
                    res.getString(R.string.card_menu_delete),
                    R.drawable.btn_delete_list,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    res.getDimensionPixelSize(R.dimen.swipe_menu_item_width));
            menu.addItem(deleteItem);
        } else {
            SwipeMenuItem flagItem = new SwipeMenuItem(
                    R.id.item_cmd_flag_list,
                    res.getString(R.string.card_menu_flag),
                    R.drawable.btn_flag_list,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    res.getDimensionPixelSize(R.dimen.swipe_menu_item_width));
            menu.addItem(flagItem);
        }
    }
}
