/*
 * The base for sticker packages and stickers: a plain id and url bean whose accessors the Sticker
 * subclass shares.
 */
package sh.whisper.whipser.message.sticker.model;

/**
 * What a sticker package and a sticker share: an id and the URL of its image.
 */
public class BaseSticker {

    private String id;

    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
