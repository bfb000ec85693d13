/*
 * Equality that accepts nulls: two nulls are equal, one null is unequal to anything, and otherwise
 * equals decides.
 */
package unnamed;

public class ObjectUtils {
    public static boolean equalsNullSafe(Object value1, Object value2) {
        if (value1 != null && value2 != null) {
            return value1.equals(value2);
        }
        return value1 == value2;
    }
}
