package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import platform.app.core.data.helpers.ColorHelper;

public class ApptonizeProgressBar extends ProgressBar {

    /**
     * Constructor
     */
    public ApptonizeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor, which leaves the default theme tint.
        if (!isInEditMode()) {
            // Indeterminate, progress and secondary progress all take the same accent color, so
            // every state of the bar matches.
            this.setIndeterminateTintList(ColorStateList.valueOf(ColorHelper.getAccentColor(context)));
            this.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            this.setProgressTintList(ColorStateList.valueOf(ColorHelper.getAccentColor(context)));
            this.setProgressTintMode(PorterDuff.Mode.SRC_ATOP);
            this.setSecondaryProgressTintList(ColorStateList.valueOf(ColorHelper.getAccentColor(context)));
            this.setSecondaryProgressTintMode(PorterDuff.Mode.SRC_ATOP);
        }

    }

}
