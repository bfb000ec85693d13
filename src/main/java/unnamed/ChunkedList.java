/*
 * Iterable wrapper that splits a list into fixed-size chunks; each iterator() call starts a new
 * ChunkIterator at index zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class ChunkedList implements Iterable {

    final List items;

    final int chunkSize;

    ChunkedList(final List items, final int chunkSize) {
        this.items = items;
        this.chunkSize = chunkSize;
    }

    @Override
    public Iterator iterator() {
        return new ChunkIterator(this);
    }
}
