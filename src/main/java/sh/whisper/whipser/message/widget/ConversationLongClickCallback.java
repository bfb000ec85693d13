/*
 * Receives a long-pressed conversation with its list position and the row view that was pressed.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;

import sh.whisper.whipser.message.model.ConversationModel;

public interface ConversationLongClickCallback {
    void onConversationLongClicked(ConversationModel conversationModel, int position,
                                   View view);
}
