/*
 * One viewing record made of type, id, start time and duration. Equality uses only the type and
 * id, so records of the same item match whatever their times.
 */
package sh.whisper.whipser.feed.model;

import java.util.Date;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One stretch of time a feed item was on screen. The item is identified by its type and id alone,
 * so equals and hashCode ignore the times.
 */
public class ViewedFeedItem {

    public String type;

    public String id;

    @JSONField(name = "start_viewing_at")
    public Date startViewingAt;

    /**
     * In milliseconds.
     */
    public long duration;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewedFeedItem item = (ViewedFeedItem) o;

        // A null field equals only null, so two items with null types and the same id are equal.
        if (type != null ? !type.equals(item.type) : item.type != null) return false;
        return id != null ? id.equals(item.id) : item.id == null;
    }

    @Override
    public int hashCode() {
        // The hash mirrors equals: 31 times the type hash plus the id hash, with null counting as
        // 0, so a null type and a null id give 0.
        int result = type != null ? type.hashCode() : 0;
        return 31 * result + (id != null ? id.hashCode() : 0);
    }
}
