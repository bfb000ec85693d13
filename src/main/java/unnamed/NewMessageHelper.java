/*
 * Plays the new-message sound in the background, then posts the message on the EventBus, with the
 * whole chain wrapped by LoggingTransformer under a fixed key.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import sh.whisper.whipser.message.model.Message;

public class NewMessageHelper {
    public static Result<Void> postNewMessageReceived(EventBus bus, Message message) {
        return Result.callInBackground(new MessageInitTask()).continueWith(new PostMessageContinuation(bus, message), Result.BACKGROUND_EXECUTOR)
            .continueWithTask(LoggingTransformer.<Void>forKey("NewMessageHelper.postNewMessageReceived"));
    }
}
