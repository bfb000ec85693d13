/*
 * The common view of feed entries: a wid and a nullable Double sort.
 */
package sh.whisper.whipser.feed.model;

/**
 * An entry of a feed list: a whisper or a create card, ordered by its sort value.
 */
public interface FeedItem {

    String getWid();

    Double getSort();
}
