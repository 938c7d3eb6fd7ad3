// commons-lang's ArrayUtils under its minified name: b = EMPTY_DOUBLE_OBJECT_ARRAY.
package J6;

import org.apache.commons.lang3.ArrayUtils;

public final class b_2 {
    public static final Double[] b = ArrayUtils.EMPTY_DOUBLE_OBJECT_ARRAY;
}
