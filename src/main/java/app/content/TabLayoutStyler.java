package app.content;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets one typeface on every label inside a tab bar (TabLayout or bottom navigation).
 */
public abstract class TabLayoutStyler {
    public static void applyTypeface(View view, Typeface typeface) {
        // The whole tree is walked depth first. A TextView is styled and not descended into, and
        // views of any other kind are left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
