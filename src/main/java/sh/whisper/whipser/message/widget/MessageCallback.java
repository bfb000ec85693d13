package sh.whisper.whipser.message.widget;

import sh.whisper.whipser.message.model.MessageModel;

/**
 * callback receiving the message whose deletion was confirmed.
 */
public interface MessageCallback {
    void onMessageSelected(MessageModel message);
}
