/*
 * Comparator for arbitrary values. Nulls sort first, and lists, sets, maps and byte arrays are
 * handed to the matching Comparisons method. Anything else must be Comparable.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
class GenericComparator implements Comparator {

    @Override
    public int compare(final Object a, final Object b) {
        if (a == null && b == null) {
            return 0;
        }

        if (a == null) {
            return -1;
        }

        if (b == null) {
            return 1;
        }

        // The kind is chosen from a alone and b is cast to the same type, so a mismatch throws
        // ClassCastException.
        if (a instanceof List) {
            return Comparisons.compareLists((List) a, (List) b);
        }

        if (a instanceof Set) {
            return Comparisons.compareSets((Set) a, (Set) b);
        }

        if (a instanceof Map) {
            return Comparisons.compareMaps((Map) a, (Map) b);
        }

        if (a instanceof byte[]) {
            return Comparisons.compareByteArrays((byte[]) a, (byte[]) b);
        }

        return ((Comparable) a).compareTo((Comparable) b);
    }
}
