package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list of sub-lists with a maximum size.
 *
 */
class RandomAccessPartitionedList<T> extends PartitionedList<T> implements RandomAccess {
    /**
     * Differs from PartitionedList only in carrying the RandomAccess marker.
     */
    RandomAccessPartitionedList(List<T> list, int pageSize) {
        super(list, pageSize);
    }
}
