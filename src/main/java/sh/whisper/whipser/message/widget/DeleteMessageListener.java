/*
 * Dialog click handler that hands the message it was built with to the chat view's message
 * callback, whichever button triggered it.
 */
package sh.whisper.whipser.message.widget;

import android.content.DialogInterface;

import sh.whisper.whipser.message.model.MessageModel;

class DeleteMessageListener implements DialogInterface.OnClickListener {

    final MessageItemListener parent;
    final MessageModel model;

    DeleteMessageListener(MessageItemListener parent, MessageModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.chatView.listenerInfo.messageCallback.onMessageSelected(model);
    }
}
