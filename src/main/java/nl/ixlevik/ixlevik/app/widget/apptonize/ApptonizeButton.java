/*
 * A button whose background is tinted with the store's main colour, with a state list animator and
 * labels not forced to upper case, all applied once in the constructor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.p_2;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeButton extends p_2 {
    public ApptonizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        // Skipped in the layout preview because StoreConfig colours are looked up at run time.
        if (! isInEditMode()) {
            setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getMainColor(context)));
            // SRC_ATOP keeps the background's shape and alpha and replaces only its colour with
            // the tint.
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            // Button state list animator resource
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, 2130837505));

            // Text is shown exactly as provided, not in upper case.
            setAllCaps(false);
        }
    }
}
