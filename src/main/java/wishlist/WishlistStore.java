package wishlist;

import android.view.View;

import app.model.Promotion;
import app.model.catalog.Product;
import app.product.variants.ProductListType;

/**
 * The screen that owns a product list: it knows the wishlist, and hears when a card's image is
 * ready, when a card is opened and when its wishlist icon is tapped.
 */
public interface WishlistStore {
    boolean isFavorite(long productId);

    void onWishlistToggle(Product product);

    void onVariantSelected(int position, ProductListType type, Promotion.BannerPosition bannerPosition);

    void onProductClicked(Product product, String imageUrl, int position, View view, ProductListType type, Promotion.BannerPosition bannerPosition);
}
