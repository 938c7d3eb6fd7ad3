package messagebar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar at the bottom of a screen, made by SnackbarFactory; the material Snackbar does
 * the work.
 */
public class MessageBar {
    public final Snackbar snackbar;

    public MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * Returns this, so an action and show() can be chained as on Snackbar itself.
     */
    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
