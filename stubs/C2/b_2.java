// material MaterialAlertDialogBuilder under its minified name: its params (m) are handed on when the dialog is made.
package C2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    /** P, the alert params */
    public final g.b_2 m = new g.b_2();

    public b_2(Context context) {
        super(context);
    }

    /** setPositiveButton */
    public b_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** create */
    public AlertDialog b() {
        g.b_2 params = m;
        setTitle(params.f);
        setNegativeButton(params.i, params.j);
        setCancelable(params.m);
        return create();
    }
}
