/*
 * The nearby feed page; parsing of whispers and create_cards comes wholly from MixableFeed.
 */
package sh.whisper.whipser.feed.model;

public class NearbyFeed extends MixableFeed {
}
