package arrays;

import java.util.Objects;

/**
 * Array helpers for the filter and id lists.
 */
public abstract class ArraySearch {
    public static final double[] EMPTY_DOUBLE_ARRAY = new double[0];

    /**
     * The index of the first element equal to value at or after start, or -1 (also for a null
     * array).
     */
    public static int indexOf(Object[] array, Object value, int start) {
        if (array == null) {
            return -1;
        }
        for (int i = Math.max(start, 0); i < array.length; i++) {
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public static long[] toPrimitive(Long[] array) {
        if (array == null) {
            return null;
        }
        long[] result = new long[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }
}
