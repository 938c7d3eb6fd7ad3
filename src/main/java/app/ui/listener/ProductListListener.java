package app.ui.listener;

import android.view.View;

import app.model.catalog.Product;

/**
 * The page that holds a WishlistAdapter (its stateStore): the wishlist and the recently purchased
 * page. It adds a row's product to the cart, opens it, hears when a row's image is shown, answers
 * whether a product is in the cart, and is told when a row was removed.
 */
public interface ProductListListener {
    void onWishlistChanged(Product product, boolean wishlisted);

    void openProductDetail(Product product, String productBrandName, int adapterPosition, View view);

    /**
     * Called when a row's image is shown; position identifies that row in the adapter's list.
     */
    void onItemReady(int position);

    boolean isInCart(long id);

    void onItemRemoved(int position, Product product);
}
