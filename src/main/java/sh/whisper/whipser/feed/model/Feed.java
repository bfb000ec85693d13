/*
 * Base of the whisper feed pages: a Container of Whisper whose scroll id setter is bound to the
 * JSON key scroll_id for every subclass.
 */
package sh.whisper.whipser.feed.model;

import sh.whisper.whipser.common.model.Container;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One page of whispers from a feed; each kind of feed names the JSON key of its items.
 */
public abstract class Feed extends Container<Whisper> {

    /**
     * The server's "scroll_id" is kept as it arrives and is sent back as the query of the next page.
     */
    @Override
    @JSONField(name = "scroll_id")
    public void setScrollId(Object scrollId) {
        super.setScrollId(scrollId);
    }
}
