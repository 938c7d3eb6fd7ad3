/*
 * An image button whose image takes the regular icons colour from StoreConfig, applied in the
 * constructor and skipped in the layout preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.w_2;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeImageButtonRegular extends w_2 {
    public ApptonizeImageButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            // Only the image is tinted; the button background keeps its default style.
            setImageTintList(ColorStateList.valueOf(StoreConfig.getRegularIconsColor(context)));
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
