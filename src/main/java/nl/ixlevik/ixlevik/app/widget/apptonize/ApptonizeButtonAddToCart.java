/*
 * An add-to-cart button styled like the main button, except that its background tint is the cart
 * button colour from StoreConfig. It uses the same animator resource and the same SRC_ATOP mode.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.p_2;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeButtonAddToCart extends p_2  {
    public ApptonizeButtonAddToCart(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        // In the layout preview no colour lookup runs, so the base style is shown.
        if (! isInEditMode()) {
            setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(context)));
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            // Button state list animator resource
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, 2130837505));

            // Labels keep their original case.
            setAllCaps(false);
        }
    }
}
