/*
 * Container of groups that fastjson fills from the JSON key feeds; the getter override only
 * delegates to the container.
 */
package sh.whisper.whipser.groups.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;

import com.alibaba.fastjson.annotation.JSONField;

public class Groups extends Container<Group> {
    @Override
    @JSONField(name = "feeds")
    public void setItems(List<Group> items) {
        super.setItems(items);
    }

    @Override
    public List<Group> getItems() {
        return super.getItems();
    }
}
