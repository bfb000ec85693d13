/*
 * Static helpers that order primitives, strings, byte arrays, lists, sets and maps, plus helpers
 * for copying ByteBuffers and formatting hex. Collection comparisons check size first, then walk
 * the elements through one shared GenericComparator. That comparator calls back here for nested
 * collections and byte arrays, so a comparison recurses through nested structures. Sets and maps
 * are first copied into tree collections sorted by that comparator, so equal contents compare
 * equal whatever their iteration order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

@SuppressWarnings({"unchecked, rawtypes"})
public final class Comparisons {

    private static final Comparator comparator = new GenericComparator();

    // The comparison is signed: a byte of -128 sorts before 127.
    public static int compareBytes(final byte x, final byte y) {
        return x < y ? -1 : (y < x ? 1 : 0);
    }

    public static int compareInts(final int x, final int y) {
        return x < y ? -1 : (y < x ? 1 : 0);
    }

    public static int compareLongs(final long x, final long y) {
        return x < y ? -1 : (y < x ? 1 : 0);
    }

    public static int compareComparables(final Comparable x, final Comparable y) {
        return x.compareTo(y);
    }

    public static int compareStrings(final String x, final String y) {
        return x.compareTo(y);
    }

    // Copies from position to limit straight out of the backing array without moving position, and
    // returns the count; array() throws for a buffer without an accessible array.
    public static int copyRemaining(final ByteBuffer source, final byte[] target, final int offset) {
        int length = source.remaining();
        System.arraycopy(source.array(), source.arrayOffset() + source.position(), target, offset, length);
        return length;
    }

    // Size decides first: [1, 2, 3] against [9] returns 1 without reading any elements. Otherwise
    // the first non-zero element result wins.
    public static int compareLists(final List a, final List b) {
        final int lengthComparison = compareInts(a.size(), b.size());
        if (lengthComparison != 0) {
            return lengthComparison;
        }

        for (int i = 0; i < a.size(); i++) {
            int comparison = comparator.compare(a.get(i), b.get(i));
            if (comparison != 0) {
                return comparison;
            }
        }

        return 0;
    }

    public static int compareMaps(final Map a, final Map b) {
        final int lengthComparison = compareInts(a.size(), b.size());

        if (lengthComparison != 0) {
            return lengthComparison;
        }

        // Sorting both copies by key lines the entries up, so maps filled in different orders
        // compare pair by pair. Within a pair the key decides before the value.
        final SortedMap aCopy = new TreeMap(comparator);
        aCopy.putAll(a);

        final Iterator aKeys = aCopy.entrySet().iterator();

        final SortedMap bCopy = new TreeMap(comparator);
        bCopy.putAll(b);

        final Iterator bKeys = bCopy.entrySet().iterator();

        while (aKeys.hasNext() && bKeys.hasNext()) {
            final Map.Entry aEntry = (Map.Entry) aKeys.next();
            final Map.Entry bEntry = (Map.Entry) bKeys.next();
            int comparison = comparator.compare(aEntry.getKey(), bEntry.getKey());

            if (comparison != 0) {
                return comparison;
            }

            comparison = comparator.compare(aEntry.getValue(), bEntry.getValue());

            if (comparison != 0) {
                return comparison;
            }
        }

        return 0;
    }

    public static int compareSets(final Set a, final Set b) {
        final int lengthComparison = compareInts(a.size(), b.size());

        if (lengthComparison != 0) {
            return lengthComparison;
        }

        final SortedSet aCopy = new TreeSet(comparator);
        aCopy.addAll(a);

        final SortedSet bCopy = new TreeSet(comparator);
        bCopy.addAll(b);

        final Iterator aIt = aCopy.iterator();
        final Iterator bIt = bCopy.iterator();

        while (aIt.hasNext() && bIt.hasNext()) {
            final int comparison = comparator.compare(aIt.next(), bIt.next());

            if (comparison != 0) {
                return comparison;
            }
        }

        return 0;
    }

    public static int compareBooleans(final boolean a, final boolean b) {
        return Boolean.valueOf(a).compareTo(b);
    }

    // Length decides first, then signed bytes: {1, 2} against {1, 3} gives -1 at index 1.
    public static int compareByteArrays(final byte[] a, final byte[] b) {
        final int lengthComparison = compareInts(a.length, b.length);
        if (lengthComparison != 0) {
            return lengthComparison;
        }

        for (int i = 0; i < a.length; i++) {
            final int comparison = compareBytes(a[i], b[i]);
            if (comparison != 0) {
                return comparison;
            }
        }

        return 0;
    }

    // OR-ing in bit 8 and masking to nine bits always gives three hex digits, and substring(1)
    // drops the leading 1. For example, 0x0A becomes 0x10A, then "10A", then "0A"; -1 masks to
    // 0x1FF and gives "FF".
    public static String toHex(final byte b) {
        return Integer.toHexString((b | 0x100) & 0x1FF).toUpperCase().substring(1);
    }

    /**
     * Append the first 128 bytes of the buffer in hex format for analysis or
     * logging. If there are more than 128 bytes, trailing "..." will also be
     * appended.
     */
    public static void appendHexPreview(final ByteBuffer buffer, final StringBuilder sb) {
        final byte[] bytes = buffer.array();
        int i = buffer.arrayOffset();
        int end = buffer.limit();

        // When clamped, end no longer equals the limit, which triggers the ellipsis below.
        if ((end - i) > 128) {
            end = i + 128;
        }

        for ( ; i < end; i++) {
            if (i > buffer.arrayOffset()) {
                sb.append(" ");
            }

            sb.append(toHex(bytes[i]));
        }

        if (buffer.limit() != end) {
            sb.append("...");
        }
    }

    // A whole-array buffer returns its backing array itself, not a copy, so writes to the result
    // show through the buffer. Otherwise the remaining bytes are copied into a new array.
    public static byte[] toByteArray(final ByteBuffer buffer) {
        byte[] bytes;

        if (isWholeArray(buffer)) {
            bytes = buffer.array();
        } else {
            bytes = new byte[buffer.remaining()];
            Comparisons.copyRemaining(buffer, bytes, 0);
        }

        return bytes;
    }

    // True only when the remaining bytes are exactly the whole backing array: a fresh
    // ByteBuffer.wrap(array) qualifies, but one that has already been read from does not.
    public static boolean isWholeArray(final ByteBuffer buffer) {
        return buffer.hasArray()
               && buffer.position() == 0
               && buffer.arrayOffset() == 0
               && buffer.remaining() == buffer.capacity();
    }

    // The copy case yields a buffer at position 0 whose capacity equals the former remaining
    // count.
    public static ByteBuffer ensureArrayBacked(final ByteBuffer buffer) {
        return isWholeArray(buffer) ? buffer : ByteBuffer.wrap(toByteArray(buffer));
    }

}
