/*
 * Orders whispers by descending sort value for comparator-based sorting.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.Comparator;

import sh.whisper.whipser.feed.model.Whisper;

class WhisperSortComparator implements Comparator<Whisper> {

    final LatestFeedSource source;

    WhisperSortComparator(LatestFeedSource source) {

        this.source = source;
    }

    @Override
    public int compare(Whisper l, Whisper r) {
        return compareBySort(l, r);
    }

    // Descending by sort value.
    public int compareBySort(Whisper l, Whisper r) {

        // The arguments are swapped for descending order; e.g. l=1.0 and r=3.0 give a positive
        // result, so l sorts after r.
        return Double.compare(r.getSort(), l.getSort());
    }

}
