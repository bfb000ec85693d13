package sh.whisper.whipser.message.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;

import unnamed.JsonKey;

/**
 * Reads the list from the "conversations" JSON key.
 */
public class Conversations extends Container<Conversation> {
    @Override
    @JsonKey("conversations")
    public void setItems(List<Conversation> items) {
        super.setItems(items);
    }
}
