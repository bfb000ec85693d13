/*
 * Finishes linking a stored message to its conversation. When the lookup resolves, it writes the
 * conversation's local _id into the message row's localCid column. It then announces the message
 * on the module's shared event bus.
 */
package sh.whisper.whipser.message.job;

import android.content.ContentValues;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.module.MessageModule;

import unnamed.Continuation;
import unnamed.Result;

class LinkConversationCallback implements Continuation<Conversation, Void> {

    final LinkOrphanedMessageJob job;
    final Message message;
    LinkConversationCallback(LinkOrphanedMessageJob job, Message message) {
        this.job = job;
        this.message = message;
    }

    @Override
    public Void then(Result<Conversation> result) {
        Conversation conversation = result.getResult();

        ContentValues val = new ContentValues();
        val.put("localCid", conversation._id);

        // The store is updated before the event is posted, so the announcement comes after the
        // link is written.
        job.store.updateMessage(job.messageId, val);

        unnamed.NewMessageHelper.postNewMessageReceived(MessageModule.getEventBus(), message);
        return null;
    }
}
