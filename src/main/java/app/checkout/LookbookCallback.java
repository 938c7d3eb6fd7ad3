/*
 * Loads a whole lookbook into a ProductsListFragment in one response, with no paging. Both
 * handlers clear productsLoading and hide the loader. A failure goes to
 * onLookbookProductsLoadFailed with the lookbook id, with parsed messages or null. A success
 * replaces the list, names the search title after the lookbook and sets the empty state.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.logging.ErrorLogger;
import app.model.ProductGroup;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Loads a lookbook into a ProductsListFragment in one request; the group's products come with the
 * lookbook's own header item first.
 */
public final class LookbookCallback implements ResultCallback {
    public final int mode;
    public final ProductsListFragment fragment;
    public final Context context;
    public final long lookbookId;

    public LookbookCallback(ProductsListFragment fragment, Context context, long lookbookId, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
        this.lookbookId = lookbookId;
    }

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        if (apiCall.isCancelled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        ProductsListFragment productsListFragment = this.fragment;
        productsListFragment.productsLoading = false;
        ProductsListFragment.hideLoader(productsListFragment);
        if (!result.status.isSuccessful() || result.data == null) {
            ProductsListFragment.onLookbookProductsLoadFailed(productsListFragment, this.context, this.lookbookId,
                    ErrorParser.parse(result, ResourceStrings.getText(2131886288)).getErrorMessage());
            return;
        }
        ProductGroup lookbook = (ProductGroup) result.data;
        // Set to true since one response holds the whole lookbook and no further offset exists.
        productsListFragment.productsListFinished = true;
        // Clearing before addAll means a reload replaces the earlier content instead of adding to
        // it.
        productsListFragment.loadedProducts.clear();
        productsListFragment.loadedProducts.addAll(lookbook.getProducts());
        productsListFragment.loadedProductsSize = productsListFragment.loadedProducts.size();
        productsListFragment.productsAdapter.d();
        productsListFragment.updateSearchTitle(lookbook.getName());
        // The header item is counted too, so a lookbook whose list holds only that item (size 1)
        // shows as empty.
        productsListFragment.setEmptyState(lookbook.getProducts().size() <= 1);
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        if (apiCall.isCancelled()) {
            return;
        }
        ErrorLogger.log(th, th);
        ProductsListFragment productsListFragment = this.fragment;
        productsListFragment.productsLoading = false;
        ProductsListFragment.hideLoader(productsListFragment);
        // Null messages let the fragment fall back on its own failure text.
        ProductsListFragment.onLookbookProductsLoadFailed(productsListFragment, this.context, this.lookbookId, null);
    }
}
