/*
 * A sticker bean that adds a name and the groupId of its package to the id and url inherited from
 * BaseSticker.
 */
package sh.whisper.whipser.message.sticker.model;

/**
 * One sticker of a package; groupId is the id of its package.
 */
public class Sticker extends BaseSticker {

    private String name;

    private String groupId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
