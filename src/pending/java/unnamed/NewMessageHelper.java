package unnamed;

import sh.whisper.whipser.message.model.Message;

public class NewMessageHelper {
    /**
     * Plays the sound, then posts the message to the bus, and logs under the given key.
     */
    public static h<Void> postNewMessageReceived(gb bus, Message message) {
        return h.a(new MessageInitTask()).c(new PostMessageContinuation(bus, message), h.b)
            .b(LoggingTransformer.forKey("NewMessageHelper.postNewMessageReceived"));
    }
}
