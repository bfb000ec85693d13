package unnamed;

public class ArrayUtils {

    /**
     * Index of the first element equal to item (null matches null), or -1 when there is none.
     */
    public static <T> int indexOf(T[] array, T item) {
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equalsNullSafe(array[i], item)) {
                return i;
            }
        }
        return -1;
    }
}
