package app.runnable;

import app.checkout.ProductListCallback;
import app.checkout.ProductsListFragment;
import app.model.catalog.FilterSettings;
import network.ApiResponse;

/**
 * Posted on the product list once a page has arrived: 9 (a category page) and 10 (a brand page)
 * append the page's products and redraw the list.
 */
public final class ResultRunnable implements Runnable {
    public final ProductListCallback callback;
    public final int kind;
    public final ApiResponse result;

    public ResultRunnable(ProductListCallback callback, int kind, ApiResponse result) {
        this.callback = callback;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        // Every kind takes the same branch.
        switch (kind) {
            default:
                ProductsListFragment fragment = callback.fragment;
                // Appends, so the list grows page by page; nothing here clears it.
                fragment.loadedProducts.addAll(((FilterSettings) result.data).getProducts());
                fragment.productsAdapter.d();
                // The empty state is judged from the whole list after the append, not from this
                // page alone.
                fragment.setEmptyState(fragment.loadedProducts.isEmpty());
        }
    }
}
