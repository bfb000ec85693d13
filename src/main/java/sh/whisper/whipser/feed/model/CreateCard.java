/*
 * A feed entry parsed from JSON that invites posting. Fastjson maps the keys url, button_text and
 * feed onto imageUrl, buttonText and group, and the other fields by their own names.
 */
package sh.whisper.whipser.feed.model;

import sh.whisper.whipser.groups.model.Group;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A card in a feed that invites the user to post, optionally into a group. It sorts among the
 * whispers by its sort value.
 */
public class CreateCard implements FeedItem {

    private String wid;

    /**
     * A boxed Double, so a card that arrives without a sort value keeps null rather than 0.
     */
    private Double sort;

    private String title;

    @JSONField(name = "url")
    private String imageUrl;

    @JSONField(name = "button_text")
    private String buttonText;

    /**
     * The target group arrives under the JSON key feed and stays null when the JSON has no such
     * key.
     */
    @JSONField(name = "feed")
    private Group group;

    @Override
    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    @Override
    public Double getSort() {
        return sort;
    }

    public void setSort(Double sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
