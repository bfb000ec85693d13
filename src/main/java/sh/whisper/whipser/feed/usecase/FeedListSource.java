/*
 * A FeedSource for list feeds that also keeps the create cards delivered with each page. The cards
 * are stored in the shared storage under the key "<feedId>:create_cards" as groups keyed by scroll
 * id. cacheLocally saves the whispers, resets the groups on a first page, then appends this page's
 * cards. mix puts the cards stored for a scroll id together with the whispers and sorts them.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.CreateCard;
import sh.whisper.whipser.feed.model.CreateCards;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.MixableFeed;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.ObjectUtils;
import com.alibaba.fastjson.JSONException;

public class FeedListSource extends FeedSource {

    private String createCardStorageKey;

    public FeedListSource(String feedId, sh.whisper.whipser.feed.client.FeedSource client) {
        super(feedId, client);
        // For example, feed id "f" gives the key "f:create_cards".
        createCardStorageKey = feedId + ":create_cards";
    }

    @Override public void cacheLocally(Container<Whisper> result, Object scrollId) {
        super.cacheLocally(result, scrollId);

        // A null scroll id means a first page, so all stored card groups are dropped before this
        // page's cards are added, and refreshes do not pile up cards.
        if (scrollId == null) {
            clearCache();
        }

        // Cache local cards
        List<CreateCard> cards = ((MixableFeed) result).getCreateCards();
        addCacheForScrollId(cards, scrollId);
    }

    @Override public Container<FeedItem> mix(Container<Whisper> feed, Object scrollId) {

        Container<FeedItem> mixed = super.mix(feed, scrollId);

        List<FeedItem> items = new ArrayList<FeedItem>();

        CreateCards cards = getCacheForScrollId(getCache(), scrollId);
        // With no group for this scroll id, only the whispers are returned.
        if (cards != null) {
            items.addAll(cards.getItems());
        }

        List<FeedItem> whispers = mixed.getItems();

        items.addAll(whispers);
        Collections.sort(items, new FeedItemSortComparator(this));

        // Keeps the scroll id from the base mix, so paging is unaffected by the added cards.
        return new Container<FeedItem>(items, mixed.getScrollId());
    }

    private List<CreateCards> getCache() {

        CreateCards[] cards = null;

        try {
            // A stored value that fails to parse is treated as an empty cache.
            cards = storage.get(createCardStorageKey, CreateCards[].class);
        } catch (JSONException e) {
            // Ignore
        }

        // Copying into an ArrayList gives callers a list they can add to, which the fixed-size
        // Arrays.asList view is not.
        return (cards == null ? new ArrayList<CreateCards>() : new ArrayList<CreateCards>(Arrays.asList(cards)));
    }

    private CreateCards getCacheForScrollId(List<CreateCards> allCards, Object scrollId) {

        for (CreateCards card : allCards) {
            // The null-safe comparison lets a null first-page scroll id match a group stored with
            // null.
            if (ObjectUtils.equalsNullSafe(card.getScrollId(), scrollId)) {
                return card;
            }
        }

        return null;
    }

    private void addCacheForScrollId(List<CreateCard> cards, Object scrollId) {

        // The match is taken from allCards, so adding to it changes what gets stored.
        List<CreateCards> allCards = getCache();
        CreateCards cachedCards = getCacheForScrollId(allCards, scrollId);
        if (cachedCards != null) {
            cachedCards.getItems().addAll(cards);
        } else {
            CreateCards newCards = new CreateCards();
            newCards.setItems(cards);
            newCards.setScrollId(scrollId);
            allCards.add(newCards);
        }

        // The whole group list is rewritten under the one key on every call.
        storage.put(createCardStorageKey, allCards.toArray());
    }

    private void clearCache() {
        storage.remove(createCardStorageKey);
    }
}
