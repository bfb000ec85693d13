/*
 * Orders feed items by descending sort value, so a list sorted with it puts the highest-sorted
 * item first.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.Comparator;

import sh.whisper.whipser.feed.model.FeedItem;

class FeedItemSortComparator implements Comparator<FeedItem> {

    final FeedListSource source;

    FeedItemSortComparator(FeedListSource source) {

        this.source = source;
    }

    @Override
    public int compare(FeedItem l, FeedItem r) {
        return compareBySort(l, r);
    }

    // Descending by sort value.
    public int compareBySort(FeedItem l, FeedItem r) {

        // Subtracting l from r reverses the natural order; e.g. l=2.5 and r=4.0 give 1.5, signum
        // 1, so l sorts after r.
        final double diff = r.getSort() - l.getSort();
        return (int) Math.signum(diff);
    }

}
