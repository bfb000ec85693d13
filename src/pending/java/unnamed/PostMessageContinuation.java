package unnamed;

import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.usecase.MessageHolder;

/**
 * Posts the message, wrapped in a MessageHolder, to the event bus.
 */
final class PostMessageContinuation implements g<Void, Void> {

    final gb eventBus;
    final Message message;

    PostMessageContinuation(gb eventBus, Message message) {
        this.eventBus = eventBus;
        this.message = message;
    }

    @Override
    public Void a(h<Void> result) {
        // Runs after MessageInitTask, so the sound is played before the post.
        eventBus.c(new MessageHolder(message));
        return null;
    }

}
