/*
 * Receives a tapped conversation together with its list position and the row view that was tapped.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;

import sh.whisper.whipser.message.model.ConversationModel;

public interface ConversationClickCallback {
    void onConversationClicked(ConversationModel conversationModel, int position,
                               View view);
}
