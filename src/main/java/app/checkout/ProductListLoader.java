/*
 * Appends one page of a product API response to the ProductsListFragment in holder.fragment, then
 * notifies its adapter and updates the total count and title. It shows the empty state when
 * nothing is loaded and the list is finished. With filterByIds true, the page is rebuilt from
 * productIds starting at offset, in that order, rather than in the response's order.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collection;

import app.model.catalog.Product;
import network.ApiResponse;
import app.common.ListOwner;

/**
 * Applies a product API response to a ProductsListFragment on run. holder.fragment must be that
 * fragment.
 */
public final class ProductListLoader implements Runnable {
    /**
     * Null or false appends the response collection unchanged.
     */
    public final Boolean filterByIds;
    public final int offset;
    public final long[] productIds;
    public final ApiResponse response;
    public final ListOwner holder;

    public ProductListLoader(ListOwner holder, Boolean filterByIds,
        int offset, long[] productIds, ApiResponse response) {
        this.holder = holder;
        this.filterByIds = filterByIds;
        this.offset = offset;
        this.productIds = productIds;
        this.response = response;
    }

    @Override
    public final void run() {
        ProductsListFragment f = ((ProductsListFragment) holder.fragment);

        ApiResponse response = this.response;
        Boolean filterByIds = this.filterByIds;
        long[] productIds = this.productIds;
        Object products = response.result;

        // The response result must be an ArrayList of Product here, and any Collection of Product
        // otherwise.
        if (filterByIds != null && filterByIds) {
            ArrayList<Product> loadedItems = new ArrayList<>();
            // Keep the order of the requested ids, one page of at most 100 items.
            for (int i = 0; i < 100 && offset + i < productIds.length; i++) {
                // For 250 ids and offset 200, i runs from 0 to 49; ids with no matching product in
                // the response are skipped, so the page can come out shorter.
                long itemId = productIds[offset + i];
                for (Product product : (ArrayList<Product>) products) {
                    if (itemId == product.getId()) {
                        loadedItems.add(product);
                        break;
                    }
                }
            }
            f.loadedProducts.addAll(loadedItems);
        }
        else {
            f.loadedProducts.addAll((Collection<Product>) products);
        }
        f.productsAdapter.d();

        // The total comes from productIds even when filterByIds is off, so productIds must never
        // be null.
        f.totalItemsCount = productIds.length;
        f.updateSearchTitle(f.toolbarTitle);
        f.updateItemCount(f.totalItemsCount);

        if (f.loadedProducts.isEmpty() && f.productsListFinished) {
            f.setEmptyState(true);
        }
    }
}
