/*
 * Presenter that holds a list of items and a hasMore flag. Observers of items are signalled after
 * each replace or append. Observers of hasMore are signalled on every set. Both names are valid
 * properties because getItems and getHasMore exist.
 */
package sh.whisper.whipser.common.presenter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPresenter<T> extends TaskPresenter {
    public static String ITEMS_KEY = "items";
    /**
     * setItems stores the given list reference itself, and addItems appends to whichever list is
     * current.
     */
    private List<T> items = new ArrayList<>();
    private boolean hasMore = true;

    public void refresh() {

    }

    public void loadMore() {

    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(final List<T> items) {
        this.setItems(items, true);
    }

    public void setItems(final List<T> items, boolean notify) {
        this.items = items;
        if (notify) {
            this.notifyItemsChanged();
        }
    }

    public T getItem(int index) {
        List<T> items = getItems();
        // An out-of-range index, such as 5 on a five-item list, gives null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    public void addItems(final List<T> items, boolean notify) {
        // A null batch appends nothing but still publishes when notify is true.
        final List<T> toAppend = items == null ? new ArrayList<T>() : items;
        this.items.addAll(toAppend);
        if (notify) {
            this.notifyItemsChanged();
        }
    }

    public void addItems(final List<T> items) {
        this.addItems(items, true);
    }

    public void notifyItemsChanged() {
        this.publish(ITEMS_KEY);
    }

    public void subscribeItems(final Callback inListener) {
        this.subscribe(ITEMS_KEY, inListener);
    }

    public void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
        // Published on every call, even when the value does not change.
        this.publish("hasMore");
    }

    public boolean getHasMore() {
        return this.hasMore;
    }
}
