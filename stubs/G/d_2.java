// androidx core ContextCompat's API 29 helper under its minified name.
package G;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    /** getOpPackageName */
    public static String a(Context context) {
        return context.getOpPackageName();
    }
}
