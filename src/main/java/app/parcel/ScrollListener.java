package app.parcel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.checkout.WishlistFragment2;

/**
 * Loads the next page while a list is scrolled: kind 2 requests the wishlist products not loaded
 * yet once fewer than 80 loaded items remain past the last visible row.
 */
public final class ScrollListener extends A0.b0_2 {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Every kind falls to the default branch, so target must be a WishlistFragment2.
        switch (kind) {
            default:
                WishlistFragment2 fragment = (WishlistFragment2) target;
                // After a failed load no further pages are requested from scrolling, and only one
                // request runs at a time.
                if (fragment.loadingFailed || fragment.loadingProducts || fragment.listFinished) {
                    return;
                }
                int totalItemCount = fragment.loadedProductsCount;
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Example: 50 loaded with last visible row 10 gives 50 < 90, so the rest is
                // requested. With 0 loaded, nothing is requested.
                if (totalItemCount == 0 || totalItemCount >= lastVisible + 80.0f) {
                    return;
                }
                // Wishlist ids already in loadedProducts are dropped, so an empty remainder sends
                // no request.
                ArrayList<Long> remaining = WishlistFragment2.filterOutIds(fragment, fragment.cart.getWishlistIds(), fragment.loadedProducts);
                if (!remaining.isEmpty()) {
                    fragment.loadProducts(remaining);
                }
        }
    }
}
