/*
 * An image button for the top bar, tinted with the top bar icons colour from the AppCache startup
 * settings once at construction.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.w_2;

import app.filtercache.AppCache;

public class ApptonizeImageButtonToolbar extends w_2 {
    public ApptonizeImageButtonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            // The settings must already be loaded when the view is inflated, because the colour is
            // read here at run time.
            setImageTintList(ColorStateList.valueOf(AppCache.getStartupSettings().getLayout().getTopBarIconsColorInt(context)));
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
