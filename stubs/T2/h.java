// material Snackbar under its minified name: wraps the real Snackbar (which is final).
package T2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class h extends g_2 {
    public final Snackbar j;

    public h(Snackbar snackbar) {
        super(snackbar);
        this.j = snackbar;
    }

    /** setAction */
    public h f(CharSequence text, View.OnClickListener listener) {
        j.setAction(text, listener);
        return this;
    }
}
