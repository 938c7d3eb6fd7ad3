// androidx appcompat AlertDialog under its minified name.
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class e_2 extends AlertDialog {
    public e_2(Context context) {
        super(context);
    }

    public e_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
