/*
 * Fails fast with a NullPointerException at the first null among the first i elements of an array.
 */
package app.content;

import androidx.datastore.preferences.protobuf.f_2;

public abstract class ArrayChecks {
    public static void checkNoNulls(int i, Object[] objArr) {
        for (int index = 0; index < i; index++) {
            if (objArr[index] == null) {
                throw new NullPointerException(f_2.o(index, "at index "));
            }
        }
    }
}
