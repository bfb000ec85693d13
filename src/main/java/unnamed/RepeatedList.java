/*
 * A list of size entries that all return the same value; get() returns it for any index.
 */
package unnamed;

import java.util.AbstractList;

class RepeatedList<T> extends AbstractList<T> {
    private final T value;
    private final int size;

    RepeatedList(T value, int size) {
        this.value = value;
        this.size = size;
    }

    @Override
    public T get(int index) {
        return value;
    }

    @Override
    public int size() {
        return size;
    }
}
