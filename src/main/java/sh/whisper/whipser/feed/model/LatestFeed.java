/*
 * The latest feed page; all parsing of whispers and create_cards comes from MixableFeed.
 */
package sh.whisper.whipser.feed.model;

public class LatestFeed extends MixableFeed {
}
