/*
 * An image button tinted with the add-to-wishlist colour from the AppCache startup settings, which
 * means those settings must be loaded before the view is inflated.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import m.w_2;

import app.filtercache.AppCache;

public class ApptonizeImageButtonAddToWishlist extends w_2 {
    public ApptonizeImageButtonAddToWishlist(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            // The colour is read once at construction; later changes to the settings do not update
            // this view.
            setImageTintList(ColorStateList.valueOf(AppCache.getStartupSettings().getLayout().getAddToWishlistButtonColorInt(context)));
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
