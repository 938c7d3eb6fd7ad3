/*
 * An image button whose image is tinted with the store's main colour, which is applied in the
 * constructor unless the view is shown in the layout preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.w_2;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeImageButtonAccent extends w_2 {
    public ApptonizeImageButtonAccent(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(context)));
            // SRC_ATOP keeps the image's alpha, so the icon's shape stays while its colour
            // changes.
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
