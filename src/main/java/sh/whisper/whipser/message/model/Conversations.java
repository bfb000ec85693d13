/*
 * Container of conversations. setItems is overridden only to bind the JSON key "conversations" to
 * the item list.
 */
package sh.whisper.whipser.message.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;

import com.alibaba.fastjson.annotation.JSONField;

public class Conversations extends Container<Conversation> {
    @Override
    @JSONField(name = "conversations")
    public void setItems(List<Conversation> items) {
        super.setItems(items);
    }
}
