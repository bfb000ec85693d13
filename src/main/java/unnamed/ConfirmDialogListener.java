/*
 * Blocks the conversation once the block prompt from the chat toolbar menu is confirmed; which
 * button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener owner;

    ConfirmDialogListener(MenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.conversationPresenter.blockConversation();
    }
}
