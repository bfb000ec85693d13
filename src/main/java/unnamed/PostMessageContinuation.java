/*
 * Continuation that wraps the stored message in a MessageHolder and posts it to the EventBus. It
 * does not read the incoming result, so the post does not depend on what the previous step
 * returned.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.usecase.MessageHolder;

final class PostMessageContinuation implements Continuation<Void, Void> {

    final EventBus eventBus;
    final Message message;

    PostMessageContinuation(EventBus eventBus, Message message) {
        this.eventBus = eventBus;
        this.message = message;
    }

    @Override
    public Void then(Result<Void> result) {
        eventBus.post(new MessageHolder(message));
        return null;
    }

}
