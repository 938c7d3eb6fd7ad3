/*
 * Colours the text of a button-like toolbar text view with the top-bar icon colour from the
 * AppCache startup settings. It dims to 70% alpha while pressed and is skipped in the layout
 * editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.content.ColorUtils;

import app.filtercache.AppCache;

public class ApptonizeTextButtonActionToolbar extends AppCompatTextView {
    public ApptonizeTextButtonActionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            //Pressed states show the colour at 70%
            int[][] states = new int[][] {
                    new int[] {android.R.attr.state_pressed},
                    new int[] {android.R.attr.state_enabled},
                    new int[] {android.R.attr.state_focused, android.R.attr.state_pressed},
                    new int[] {-android.R.attr.state_enabled},
                    new int[] {}
            };
            // The top-bar icon colour is read from the startup settings once per entry, five times
            // in all. Entries pair by index with the state sets above, and the first set that
            // matches wins. A pressed view therefore shows the dimmed colour, while every other
            // state shows the full colour.
            int[] colors = new int[] {
                    ColorUtils.withAlpha(0.7f, AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context)),
                    AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context),
                    ColorUtils.withAlpha(0.7f, AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context)),
                    AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context),
                    AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context)
            };
            setTextColor(new ColorStateList(states, colors));
        }
    }
}
