package sh.whisper.whipser.notification.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;

import com.alibaba.fastjson.annotation.JSONField;

public class Notifications extends Container<Notification> {

    // Deserialization Hint
    public Notifications() {
    }

    public Notifications(List<Notification> items, Object scrollId) {
        super(items, scrollId);
    }

    /**
     * The server's "scroll_id" is an Integer, which is what the loader reads back.
     */
    @Override
    @JSONField(name = "scroll_id")
    public void setScrollId(Object scrollId) {
        super.setScrollId(scrollId);
    }

    @Override
    @JSONField(name = "notifications")
    public void setItems(List<Notification> items) {
        super.setItems(items);
    }
}
