// Stand-in for a skeleton loader library's view skeleton (library not identified): while shown, a placeholder colour covers the view; p = shown, c = show, b = hide.
package p6;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class c_2 {
    /** The placeholder grey. */
    public static final int COLOR = 0xFFE0E0E0;

    public final View view;
    public boolean p;
    private Drawable foreground;

    public c_2(View view) {
        this.view = view;
    }

    public void c() {
        if (!p) {
            foreground = view.getForeground();
            view.setForeground(new ColorDrawable(COLOR));
            p = true;
        }
    }

    public void b() {
        if (p) {
            view.setForeground(foreground);
            foreground = null;
            p = false;
        }
    }
}
