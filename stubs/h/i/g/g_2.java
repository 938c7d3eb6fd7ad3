// androidx core FontRequestWorker of an older build under its minified name: hands the request to FontsContractCompat.
package h.i.g;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class g_2 {
    private g_2() {
    }

    /** requestFontAsync: the style is the font request's own, so only 0 is passed */
    public static void b(Context context, FontRequest request, int style, l_2 executor, c callback) {
        FontsContractCompat.requestFont(context, request, callback.a, executor.a);
    }
}
