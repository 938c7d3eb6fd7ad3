/*
 * Tints the toolbar background with the store's top-bar colour, except in the layout editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeToolbar extends Toolbar {
    public ApptonizeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getTopBarColor(context)));
            // SRC_ATOP paints the tint over the background while keeping the background's own
            // shape and transparency.
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
