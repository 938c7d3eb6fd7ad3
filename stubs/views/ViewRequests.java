// androidx ViewCompat's insets request under its minified name: hands on to ViewCompat.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewRequests {
    /** ViewCompat.requestApplyInsets */
    public static void applyPending(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
