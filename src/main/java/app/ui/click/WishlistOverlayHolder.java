/*
 * Wishlist row for layouts 6 and 7_DEV. It has a tinted container holding a seal image and a
 * progress indicator, and bind shows exactly one of the two based on the adapter's selectedId.
 */
package app.ui.click;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.model.catalog.Product;
import app.content.LevelIcons;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

public final class WishlistOverlayHolder extends AbstractWishlistViewHolder {
    public final ImageView imageView;
    public final ApptonizeCircularProgressIndicator checkView;
    public final FrameLayout container3;
    public final WishlistAdapter wishlistAdapter;

    public WishlistOverlayHolder(WishlistAdapter wishlistAdapter, View view) {
        super(wishlistAdapter, view);
        this.wishlistAdapter = wishlistAdapter;
        // The container3 field holds the view with id container2. It is tinted with the cart
        // button color and given the press animator and an ItemClickListener built with this
        // holder and 9.
        container3 = view.findViewById(R.id.container2);
        imageView = view.findViewById(R.id.in_cart_button);
        checkView = view.findViewById(R.id.check_view);
        imageView.setImageResource(LevelIcons.getLevelSeal());
        container3.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(container3.getContext())));
        container3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        container3.setStateListAnimator(AnimatorInflater.loadStateListAnimator(container3.getContext(), R.animator.item_press_animator));
        container3.setOnClickListener(new ItemClickListener(this, 9));
    }

    @Override 
    public final void bind(int i) {
        super.bind(i);
        Product product = (Product) wishlistAdapter.items.get(i);
        container3.setVisibility(0);
        // Example: with selectedId 42 and product id 42, the seal is hidden (8) and checkView is
        // shown (0); any other id shows the seal. With the initial -1, every row shows the seal
        // unless a product's id is -1.
        imageView.setVisibility(wishlistAdapter.selectedId == product.getId() ? 8 : 0);
        checkView.setVisibility(wishlistAdapter.selectedId != product.getId() ? 8 : 0);
    }
}
