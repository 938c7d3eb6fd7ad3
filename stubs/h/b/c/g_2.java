// androidx appcompat AlertDialog of an older build under its minified name.
package h.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }

    public g_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
