package app.content;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import messagebar.MessageBar;

/**
 * Builds the message bars shown at the bottom of a screen.
 */
public abstract class SnackbarFactory {
    /**
     * A bar under the given view with a Snackbar duration (-2 indefinite, -1 short, 0 long);
     * the caller adds an action and shows it.
     */
    public static MessageBar make(View view, CharSequence text, int duration) {
        // Snackbar.make finds a suitable parent from the given view, so any view on the screen
        // will do.
        return new MessageBar(Snackbar.make(view, text, duration));
    }
}
