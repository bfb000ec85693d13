/*
 * Presents a list as consecutive pages of pageSize items. Each page is a subList view of the
 * backing list, so changes to the list show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list of sub-lists with a maximum size.
 *
 */
class PartitionedList<T> extends AbstractList<List<T>> {
    final List<T> list;
    final int pageSize;

    @Override
    public List<T> get(int i) {
        return getPage(i);
    }

    PartitionedList(List<T> list, int pageSize) {
        this.list = list;
        this.pageSize = pageSize;
    }

    public List<T> getPage(int i) {
        int start = i * pageSize;
        int end = Math.min(start + pageSize, list.size());

        return list.subList(start, end);
    }

    @Override
    public int size() {
        // Rounds up: 10 items with a pageSize of 4 give 3 pages, the last holding 2.
        return (int) Math.ceil((float) list.size() / pageSize);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }
}
