/*
 * Wishlist row for layouts 2 and 3_DEMO, adding a button row and a badge to the base wishlist row.
 * Both get the store's main color as a SRC_ATOP tint and the press animator once, at construction.
 * bind shows exactly one of them, depending on whether the product is in the cart.
 */
package app.ui.click;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.catalog.Product;
import app.content.LevelIcons;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.ui.listener.ProductListListener;

public final class WishlistFrameHolder extends AbstractWishlistViewHolder {
    public final FrameLayout badgeContainer;
    public final LinearLayout buttonRow;
    public final FrameLayout container2;
    public final WishlistAdapter wishlistAdapter;

    public WishlistFrameHolder(WishlistAdapter wishlistAdapter, View view) {
        super(wishlistAdapter, view);
        this.wishlistAdapter = wishlistAdapter;
        priceView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        container2 = view.findViewById(R.id.container2);
        badgeContainer = view.findViewById(R.id.badge_container);
        ImageView imageView = view.findViewById(R.id.badge_view);
        buttonRow = view.findViewById(R.id.button_row_container);
        TextView textView = view.findViewById(R.id.action_button);
        ImageButton imageView2 = view.findViewById(R.id.in_cart_button);
        // badge_view always shows the fingerprint icon, and in_cart_button shows the seal from
        // LevelIcons.
        imageView.setImageResource(R.drawable.ic_fingerprint_24px);
        imageView2.setImageResource(LevelIcons.getLevelSeal());
        buttonRow.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getMainColor(buttonRow.getContext())));
        buttonRow.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        buttonRow.setStateListAnimator(AnimatorInflater.loadStateListAnimator(buttonRow.getContext(), R.animator.item_press_animator));
        badgeContainer.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getMainColor(badgeContainer.getContext())));
        badgeContainer.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        badgeContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(badgeContainer.getContext(), R.animator.item_press_animator));
        // Only the button row gets a click listener, an ItemClickListener built with this holder
        // and 8; the badge has none.
        buttonRow.setOnClickListener(new ItemClickListener(this, 8));
    }

    @Override 
    public final void bind(int i) {
        super.bind(i);
        Product product = (Product) wishlistAdapter.items.get(i);
        container2.setVisibility(0);
        // Visibility follows isInCart. A product in the cart hides the button row (GONE, 8) and
        // shows the badge (VISIBLE, 0), and one not in the cart does the reverse.
        buttonRow.setVisibility(((ProductListListener) wishlistAdapter.stateStore).isInCart(product.getId()) ? 8 : 0);
        badgeContainer.setVisibility(!((ProductListListener) wishlistAdapter.stateStore).isInCart(product.getId()) ? 8 : 0);
    }
}
