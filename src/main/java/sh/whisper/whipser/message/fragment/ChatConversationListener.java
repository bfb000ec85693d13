/*
 * Receives the loaded conversation from the chat presenter, stores it on the chat fragment, and
 * refreshes the toolbar menu so the favorite title and delete visibility match it.
 */
package sh.whisper.whipser.message.fragment;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.presenter.ConversationCallback;

class ChatConversationListener implements ConversationCallback {

    final ChatFragment f;

    ChatConversationListener(final ChatFragment f) {
        this.f = f;
    }

    @Override
    public void onConversationLoaded(final Conversation c) {
        f.conversation = c;
        f.updateMenu();
    }
}
