/*
 * Walks a ChunkedList's items as consecutive sublists of chunkSize elements, where the last one
 * may be shorter.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class ChunkIterator implements Iterator {

    final ChunkedList source;

    private int position;

    private final int total;

    ChunkIterator(final ChunkedList source) {
        this.source = source;
        position = 0;
        // The size is captured once, so items added to the list after this point are not visited.
        total = source.items.size();
    }

    @Override
    public Object next() {
        return nextChunk();
    }

    @Override
    public boolean hasNext() {
        return position < total;
    }

    public List nextChunk() {
        final int segmentStart = position;
        // Example: with 10 items and a chunk size of 4, the ranges are 0-4, 4-8 and 8-10.
        final int segmentEnd = Math.min(segmentStart + source.chunkSize, total);
        // subList returns a view backed by the source list, not a copy.
        final List chunk = source.items.subList(segmentStart, segmentEnd);
        position = segmentEnd;
        return chunk;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
