package unnamed;

public class IntegerUtils {
    /**
     * Return the integer value of an Integer object, or the default value if the object is null.
     * @param integer Integer object that may be null
     * @param defaultValue default value to return
     * @return the integer value of the param, or the default value if it is null
     */
    public static int valueOrDefault(Integer integer, int defaultValue) {
        // A null Integer gives the default instead of throwing on unboxing.
        return integer != null ? integer : defaultValue;
    }
}
