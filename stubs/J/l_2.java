// androidx core ResourcesCompat under its minified name: its TypedValue, colour-state-list cache and lock.
package J;

import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class l_2 {
    /** sTempTypedValue */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    /** sColorStateCaches */
    public static final WeakHashMap<i, SparseArray<h>> b = new WeakHashMap<>(0);
    /** sColorStateCacheLock */
    public static final Object c = new Object();

    private l_2() {
    }
}
