// commons-lang's ArrayUtils under a readable name: the members the code calls hand on to it.
package arrays;

import org.apache.commons.lang3.ArrayUtils;

public final class ArraySearch {
    public static final double[] EMPTY_DOUBLE_ARRAY = ArrayUtils.EMPTY_DOUBLE_ARRAY;

    public static int indexOf(Object[] array, Object value, int startIndex) {
        return ArrayUtils.indexOf(array, value, startIndex);
    }

    public static long[] toPrimitive(Long[] array) {
        return ArrayUtils.toPrimitive(array);
    }
}
