/*
 * Handles the chat toolbar's menu. Going to the feed and toggling the favourite act at once, while
 * block and cancel first show a confirm dialog whose listener does the work. Every item, including
 * ids not handled here, is reported as consumed by returning true.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import sh.whisper.whipser.R;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final ChatHeaderBinder owner;

    MenuItemClickListener(ChatHeaderBinder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_goto_feed:
                owner.conversationPresenter.openFeed();
                break;
            case R.id.menu_favorite:
                owner.conversationPresenter.toggleFavorite();
                break;
            case R.id.menu_block_conversation: {
                LoadingDialogs.showResIdConfirm(owner.activity, R.string.block_conversation_message, new ConfirmDialogListener(this));
            }
            break;
            case R.id.menu_cancel_conversation: {
                LoadingDialogs.showResIdConfirm(owner.activity, R.string.cancel_conversation_message, new CancelDialogListener(this));
            }
            break;
        }

        return true;
    }
}
