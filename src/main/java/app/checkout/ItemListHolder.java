/*
 * Takes one page of search results for a ProductsListFragment. Both handlers clear productsLoading
 * and either hide the loader (nothing loaded yet) or post a LastItemRemover. A failure goes to
 * onSearchProductsLoadFailed with the stored search values and offset. A success updates the
 * offset, finished flag, size and total at once, but adds the products to loadedProducts in a
 * later post on the recycler.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.logging.ErrorLogger;
import app.model.catalog.FilterSettings;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Pages search results into the list fragment it holds; the search values are kept so a retry
 * repeats the same page.
 */
public final class ItemListHolder implements ResultCallback {
    public final ProductsListFragment fragment;
    public final Context context;
    public final String searchInput;
    public final Long searchBrandId;
    public final Long searchCategoryId;
    public final Double[] priceRange;
    public final int offset;
    public final String sortingMode;

    public ItemListHolder(ProductsListFragment fragment, Context context, String searchInput, Long searchBrandId,
                          Long searchCategoryId, Double[] priceRange, int offset, String sortingMode) {
        this.fragment = fragment;
        this.context = context;
        this.searchInput = searchInput;
        this.searchBrandId = searchBrandId;
        this.searchCategoryId = searchCategoryId;
        this.priceRange = priceRange;
        this.offset = offset;
        this.sortingMode = sortingMode;
    }

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        if (apiCall.isCancelled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        ProductsListFragment productsListFragment = this.fragment;
        // Cleared first on every non-skipped path, so another page can be requested after this
        // one.
        productsListFragment.productsLoading = false;
        // The trailing placeholder row of a next page is removed before the page is added.
        if (productsListFragment.loadedProducts.isEmpty()) {
            ProductsListFragment.hideLoader(productsListFragment);
        } else {
            // Posts on one view run in order, so this removal runs before the page is added by the
            // post below.
            productsListFragment.productsRecycler.post(new LastItemRemover(this, 0));
        }
        if (!result.status.isSuccessful() || result.data == null) {
            ProductsListFragment.onSearchProductsLoadFailed(productsListFragment, this.context, this.searchInput,
                    this.searchBrandId, this.searchCategoryId, this.priceRange, this.offset, this.sortingMode,
                    ErrorParser.parse(result, ResourceStrings.getText(2131886288)).getErrorMessage());
            return;
        }
        FilterSettings page = (FilterSettings) result.data;
        // The offset advances by the count actually received: from 200, a page of 37 gives 237.
        productsListFragment.productsLoadingOffset += page.getProducts().size();
        // A page with fewer than 100 products is the last one.
        productsListFragment.productsListFinished = page.getProducts().size() < 100;
        // The size is computed now, before the posted addAll runs: 200 loaded plus 37 gives 237.
        productsListFragment.loadedProductsSize = productsListFragment.loadedProducts.size() + page.getProducts().size();
        productsListFragment.totalItemsCount = page.getNumberOfProducts();
        productsListFragment.productsRecycler.post(() -> {
            productsListFragment.loadedProducts.addAll(page.getProducts());
            productsListFragment.productsAdapter.d();
            productsListFragment.updateItemCount(productsListFragment.totalItemsCount);
            // Only an empty result with nothing earlier gives the empty state: an empty first page
            // counts as finished, since 0 < 100.
            if (productsListFragment.loadedProducts.isEmpty() && productsListFragment.productsListFinished) {
                productsListFragment.setEmptyState(true);
            }
        });
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        if (apiCall.isCancelled()) {
            return;
        }
        ErrorLogger.log(th, th);
        ProductsListFragment productsListFragment = this.fragment;
        productsListFragment.productsLoading = false;
        if (productsListFragment.loadedProducts.isEmpty()) {
            ProductsListFragment.hideLoader(productsListFragment);
        } else {
            productsListFragment.productsRecycler.post(new LastItemRemover(this, 1));
        }
        // A null message list lets the fragment use its own failure text.
        ProductsListFragment.onSearchProductsLoadFailed(productsListFragment, this.context, this.searchInput,
                this.searchBrandId, this.searchCategoryId, this.priceRange, this.offset, this.sortingMode, null);
    }
}
