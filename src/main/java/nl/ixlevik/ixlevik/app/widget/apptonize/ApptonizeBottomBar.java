/*
 * Tints a horizontal linear layout with the tab bar color from the cached startup settings layout,
 * so the bar's background follows the store's configured theme.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.filtercache.AppCache;

public class ApptonizeBottomBar extends LinearLayout {

    /**
     * Constructor
     */
    public ApptonizeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, which then shows the untinted background.
        if (!isInEditMode()) {
            this.setBackgroundTintList(ColorStateList.valueOf(AppCache.getStartupSettings().getLayout().getTabBarColorInt(context)));
            // SRC_ATOP paints the tint only over the background's opaque pixels, so the
            // background's shape is kept.
            this.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }

}
