/*
 * Deletes the conversation once the cancel prompt from the chat toolbar menu is confirmed; the
 * button index passed in is not checked.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener owner;

    CancelDialogListener(MenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.conversationPresenter.deleteConversation();
    }
}
