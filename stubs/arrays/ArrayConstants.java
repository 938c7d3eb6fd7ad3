// commons-lang's ArrayUtils constants (J6.b_2) under a readable name.
package arrays;

import org.apache.commons.lang3.ArrayUtils;

public final class ArrayConstants {
    public static final Double[] EMPTY_DOUBLE_OBJECT_ARRAY = ArrayUtils.EMPTY_DOUBLE_OBJECT_ARRAY;
}
