/*
 * Pairs a conversation with its message and orders pairs newest first, using one date per pair.
 */
package sh.whisper.whipser.message.model;

import java.util.Date;

public class ConversationModel implements Comparable<ConversationModel> {
    public Conversation conversation;
    public Message message;

    /**
     * Descending order: a draft updated at 10:05 sorts before a message from 10:00. A pair with no
     * date compares lower than a dated one, so it sorts first.
     */
    @Override
    public int compareTo(ConversationModel model) {
        Date d1 = getCompareDate(this);
        Date d2 = getCompareDate(model);

        if (d1 == null || d2 == null) {
            if (d1 == d2) {
                return 0;
            } else if (d1 != null) {
                return 1;
            } else if (d2 != null) {
                return -1;
            }
        }

        return d2.compareTo(d1);
    }

    /**
     * Date priority is the draft update time, then the message's createdAt, then the
     * conversation's createdAt.
     */
    private static Date getCompareDate(ConversationModel model) {
        if (model.conversation.draftUpdatedAt != null) {
            return model.conversation.draftUpdatedAt;
        } else if (model.message != null) {
            return model.message.createdAt;
        } else if (model.conversation != null) {
            return model.conversation.createdAt;
        } else {
            return null;
        }
    }
}
