/*
 * One page of replies: fastjson fills the items from the replies key, and the two-argument
 * constructor builds a page from a list and a scroll id.
 */
package sh.whisper.whipser.feed.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;

import com.alibaba.fastjson.annotation.JSONField;

public class Replies extends Container<Reply> {

    // Deserialization Hint
    public Replies() {
    }

    public Replies(List<Reply> items, Object scrollId) {
        super(items, scrollId);
    }

    @Override
    @JSONField(name = "replies")
    public void setItems(List<Reply> items) {
        super.setItems(items);
    }
}
