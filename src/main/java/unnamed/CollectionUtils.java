package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public class CollectionUtils {
    /**
     * Pull all the items out of a collection and put them into a list to make things easier.
     * @param collection collection to iterate
     * @param <T> type of the collection
     * @return a new list composed of all the items in the collection
     */
    public static <T> List<T> toList(Collection<T> collection) {
        List<T> ret;

        if (collection instanceof List) {
            // A List argument is returned as it is, not copied, so changes to the result change
            // the original.
            ret = (List<T>) collection;
        } else {
            ret = new ArrayList<T>(collection.size());
            for (T item : collection) {
                ret.add(item);
            }
        }

        return ret;
    }


    /**
     * Produce a list of repeated items with a particular size.
     * @param item some item to repeat
     * @param size number of items contained in the list
     * @param <T> object type
     * @return a list containing the item, repeated `size` times.
     */
    public static <T> List<T> repeat(T item, int size) {
        // No items are stored; every index returns the same object.
        return new RepeatedList<T>(item, size);
    }


    /**
     * Joins a list of objects with a specific separator.
     * @param items -  List of items to join
     * @param separator - String to place between items
     * @param <T> - type of the object
     * @return a string representation of all the objects togeher.
     */

    public static <T> String join(List<T> items, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            if (first) {
                first = false;
            } else {
                builder.append(separator);
            }

            builder.append(String.valueOf(item));
        }

        return builder.toString();
    }

    /**
     * Split a list of items into partitions.
     * @param self - list to split
     * @param partitionSize - maximum size of each partitioned list
     * @param <T> type of the object
     * @return a list of items of specified maximum size that, when concatenated, constitute the original list.
     */

    public static <T> List<List<T>> partition(List<T> self, int partitionSize) {
        // The RandomAccess marker is passed on, so callers can tell whether indexed access to the
        // pages is cheap.
        return (self instanceof RandomAccess) ?
                new RandomAccessPartitionedList<T>(self, partitionSize) :
                new PartitionedList<T>(self, partitionSize);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The items as strings (String.valueOf each), e.g. for SQL selection arguments.
     */
    public static <T> String[] toStringArray(List<T> items) {
        String[] strings = new String[items.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(items.get(i));
        }
        return strings;
    }
}
