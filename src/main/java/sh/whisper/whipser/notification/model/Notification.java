package sh.whisper.whipser.notification.model;

import java.util.Date;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An activity notice: a reply to, or a heart on, a whisper of the user (its master). The type is
 * the push type string, e.g. "reply"; state 1 marks a notice not yet read. ts is when it happened,
 * the time of creation unless the server gives one.
 */
public class Notification {

    public Long _id;

    @JSONField(name = "master_wid")
    private String masterWid;

    private String type;

    private String message;

    private String text;

    @JSONField(name = "url")
    private String imageUrl;

    private Integer count;

    private int state;

    private long ts = System.currentTimeMillis();

    private Date updatedAt;

    public String getMasterWid() {
        return masterWid;
    }

    public void setMasterWid(String masterWid) {
        this.masterWid = masterWid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
