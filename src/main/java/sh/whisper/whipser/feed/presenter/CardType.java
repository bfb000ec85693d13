/*
 * Names the two kinds of card a feed can hold: a whisper card or a create card.
 */
package sh.whisper.whipser.feed.presenter;

public enum CardType {
    WHISPER_CARD,
    CREATE_CARD
}
