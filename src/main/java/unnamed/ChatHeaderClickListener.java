/*
 * Opens the conversation's feed on a toolbar tap, but only when enabled was true at construction;
 * otherwise taps are ignored.
 */
package unnamed;

import android.view.View;

class ChatHeaderClickListener implements View.OnClickListener {
    final ChatHeaderBinder owner;
    final boolean enabled;

    ChatHeaderClickListener(ChatHeaderBinder owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if(enabled) {
            owner.conversationPresenter.openFeed();
        }
    }
}
