package wishlist;

import android.view.View;

import app.model.Promotion;
import app.model.catalog.Product;
import app.product.variants.ProductListType;

/**
 * The screen that holds a product row list (ProductAdapter.favorites): opens a tapped product,
 * answers and toggles its wishlist state, and hears when a row's image is shown.
 */
public interface WishlistStore {
    /**
     * The list type and banner position tell which list and promotion slot the tapped row came
     * from, next to its adapter position.
     */
    void onProductOpened(Product product, String imageUrl, int adapterPosition, View clickedView, ProductListType isFeaturedList, Promotion.BannerPosition bannerPosition);

    void onItemVisible(int position, ProductListType isFeaturedList, Promotion.BannerPosition bannerPosition);

    boolean isInWishlist(long productId);

    void onWishlistToggled(Product product);
}
