/*
 * A floating action button whose icon takes the regular icons colour from StoreConfig and whose
 * background is tinted opaque white. Both are applied in the constructor and skipped in the layout
 * preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import G2.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeFloatingActionButtonRegular extends c_2 {
    public ApptonizeFloatingActionButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            setImageTintList(ColorStateList.valueOf(StoreConfig.getRegularIconsColor(context)));
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);

            // The white background is independent of the store colours; only the icon tint follows
            // StoreConfig.
            setBackgroundTintList(ColorStateList.valueOf(-1));
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
