/*
 * The popular feed page; parsing of whispers and create_cards comes wholly from MixableFeed.
 */
package sh.whisper.whipser.feed.model;

public class PopularFeed extends MixableFeed {
}
