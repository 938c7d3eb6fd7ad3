/*
 * Handles two ProductDetailFragment buttons: action 0 toggles the product's wishlist entry, and
 * any other code opens the cart through the activity. The toggle follows the same order as
 * ProductButtonListener's wishlist action. databaseHelper is written first, then favoriteIcon and
 * the overlay state follow, and both badge counts are reread.
 */
package app.product;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.LevelIcons;

/**
 * Click handler for ProductDetailFragment.
 * action = 0 → toggle the wishlist state
 * other → openCart on the activity
 */
public final class WishlistClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailFragment fragment;

    public WishlistClickListener(ProductDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ProductDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if (fragment.product != null) {
                    // The current database state decides the direction: a saved product is removed
                    // and any other is added, so repeated clicks alternate.
                    if (fragment.databaseHelper.isInWishlist(fragment.product.getId())) {
                        fragment.databaseHelper.removeFromWishlist(fragment.product.getId());
                        fragment.favoriteIcon.setImageResource(LevelIcons.getLevelBorder());
                        fragment.cartManager.setOverlayState(false);
                    } else {
                        fragment.databaseHelper.addConfigurableToWishlist(fragment.product);
                        fragment.favoriteIcon.setImageResource(LevelIcons.getLevelGlow());
                        fragment.cartManager.setOverlayState(true);
                    }
                    // Counts are read after the write, so the badges on the fragment and in the
                    // menu reflect the toggle.
                    fragment.cartManager.setBadgeCounts(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) fragment.callback).updateMenuBadges(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                }
                return;
            default:
                ((MainActivity) fragment.callback).openCart();
        }
    }
}
