/*
 * A feed page parsed with its whispers under the key whispers and its create cards under
 * create_cards, so callers can mix both kinds of FeedItem by sort.
 */
package sh.whisper.whipser.feed.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A feed page that may bring create cards to mix in between its whispers.
 */
public abstract class MixableFeed extends Feed {

    /**
     * Starts empty, so a page without cards gives an empty list rather than null.
     */
    @JSONField(name = "create_cards")
    private List<CreateCard> createCards = new ArrayList<CreateCard>();

    public List<CreateCard> getCreateCards() {
        return createCards;
    }

    /**
     * A null passed here replaces the empty default, after which getCreateCards returns null.
     */
    public void setCreateCards(List<CreateCard> createCards) {
        this.createCards = createCards;
    }

    @Override
    @JSONField(name = "whispers")
    public void setItems(List<Whisper> items) {
        super.setItems(items);
    }
}
