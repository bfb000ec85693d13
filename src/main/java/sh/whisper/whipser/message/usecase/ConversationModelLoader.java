/*
 * Builds one ConversationModel per conversation in the local message store, keeping the store's
 * list order, and runs as a Callable. All models are created first; a second pass then attaches a
 * preview message to those without a draft.
 */
package sh.whisper.whipser.message.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.model.Message;

class ConversationModelLoader implements Callable<List<ConversationModel>> {

    final ConversationsFinder finder;

    ConversationModelLoader(ConversationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public List<ConversationModel> call() {
        return loadConversationModels();
    }

    public List<ConversationModel> loadConversationModels() {
        List<Conversation> conversations = finder.messageStore.listConversations();
        List<ConversationModel> conversationModels = new ArrayList<>(conversations.size());

        for (Conversation conversation : conversations) {
            ConversationModel model = new ConversationModel();
            model.conversation = conversation;
            conversationModels.add(model);
        }

        for (ConversationModel model : conversationModels) {
            // Conversations with a draft keep a null message, because ConversationItemView shows
            // the draft before any message.
            if (model.conversation.draft == null) {
                // Limit 1 with a null cursor asks the store for at most one message; when it
                // returns an empty list, the model's message stays null.
                List<Message> latest = finder.messageStore.listMessagesBefore(model.conversation._id, null, 1);

                if (latest.size() > 0) {
                    model.message = latest.get(0);
                }
            }
        }

        return conversationModels;
    }
}
