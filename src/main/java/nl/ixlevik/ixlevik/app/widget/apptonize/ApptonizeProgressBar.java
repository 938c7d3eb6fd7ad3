/*
 * Progress bar that tints its indeterminate spinner, its progress and its secondary progress with
 * the store's main color from StoreConfig.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeProgressBar extends ProgressBar {

    /**
     * Constructor
     */
    public ApptonizeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview the bar keeps its default colors.
        if (!isInEditMode()) {
            this.setIndeterminateTintList(ColorStateList.valueOf(StoreConfig.getMainColor(context)));
            this.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            // The same color and SRC_ATOP mode are used for all three parts, so on a determinate
            // bar the progress and secondary progress cannot be told apart by color.
            this.setProgressTintList(ColorStateList.valueOf(StoreConfig.getMainColor(context)));
            this.setProgressTintMode(PorterDuff.Mode.SRC_ATOP);
            this.setSecondaryProgressTintList(ColorStateList.valueOf(StoreConfig.getMainColor(context)));
            this.setSecondaryProgressTintMode(PorterDuff.Mode.SRC_ATOP);
        }

    }

}
