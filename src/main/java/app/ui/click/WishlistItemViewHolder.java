/*
 * A concrete wishlist row holder that adds nothing to AbstractWishlistViewHolder except making it
 * constructible.
 */
package app.ui.click;

import android.view.View;

public final class WishlistItemViewHolder extends AbstractWishlistViewHolder {
    public WishlistItemViewHolder(WishlistAdapter itemAdapter, View view) {
        super(itemAdapter, view);
    }
}
