/*
 * Feed whose items fastjson fills from the JSON key whispers; the override only adds that name
 * mapping.
 */
package sh.whisper.whipser.groups.model;

import java.util.List;

import sh.whisper.whipser.feed.model.Feed;
import sh.whisper.whipser.feed.model.Whisper;

import com.alibaba.fastjson.annotation.JSONField;

public class GroupFeed extends Feed {
    @Override
    @JSONField(name = "whispers")
    public void setItems(List<Whisper> items) {
        super.setItems(items);
    }
}
