/*
 * Handles a tap on a reply's swipe-menu item by opening the flag dialog for that reply, in delete
 * mode when the tapped item is the delete action.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.menulist.OnMenuItemClickListener;
import sh.whisper.whipser.common.widget.menulist.SwipeMenu;
import sh.whisper.whipser.common.widget.menulist.SwipeMenuListView;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;

import unnamed.GroupJoinHelper;

class ReplyMenuItemClickListener implements OnMenuItemClickListener {

    final FeedItemBinder owner;
    final SwipeMenuListView listView;

    ReplyMenuItemClickListener(FeedItemBinder owner, SwipeMenuListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public boolean onMenuItemClick(int pos, SwipeMenu menu, int index) {
        // index is compared with the item id that ReplyMenuCreator gave the delete action.
        boolean isDeleteOption = index == R.id.item_cmd_delete_list;
        // List positions run one ahead of the presenter's items, so position 1 maps to item 0.
        Reply toFlag = (Reply) owner.presenter.getItems().get(pos - 1);
        FlagWhisperPresenter presenter = new FlagWhisperPresenter();
        presenter.setWhisper(toFlag);
        GroupJoinHelper.showFlagDialog(presenter, owner.fragment, isDeleteOption);
        // The listener is attached after the dialog is shown and keeps the list position.
        presenter.setListener(new CardItemCallbackAdapter(this, pos));
        return true;
    }
}
