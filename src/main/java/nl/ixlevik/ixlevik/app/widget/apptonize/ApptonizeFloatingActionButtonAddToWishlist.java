/*
 * A floating action button whose icon is tinted with the add-to-wishlist colour from the AppCache
 * startup settings and whose background is tinted solid white. Both tints are skipped in the
 * layout preview.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import G2.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import app.filtercache.AppCache;

public class ApptonizeFloatingActionButtonAddToWishlist extends c_2 {
    public ApptonizeFloatingActionButtonAddToWishlist(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if (! isInEditMode()) {
            setImageTintList(ColorStateList.valueOf(AppCache.getStartupSettings().getLayout().getAddToWishlistButtonColorInt(context)));
            setImageTintMode(PorterDuff.Mode.SRC_ATOP);

            // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
            setBackgroundTintList(ColorStateList.valueOf(-1));
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
}
