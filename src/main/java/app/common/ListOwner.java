/*
 * Takes one page of products, requested by id, for a ProductsListFragment. The caller fills the
 * public fields before enqueueing. Both handlers clear productsLoading and either hide the loader
 * or post a ListTrimmerAction. A failure hands those same fields to onProductsByIdsLoadFailed. A
 * success advances the offset, sets the finished flag and size, and posts a ProductListLoader that
 * applies the page.
 */
package app.common;

import android.content.Context;

import app.checkout.ListTrimmerAction;
import app.checkout.ProductListLoader;
import app.checkout.ProductsListFragment;
import app.content.ErrorParser;
import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Pages the products of an id list into the list fragment it holds; the request's values are set
 * on the fields before it is enqueued, so a retry repeats the same page.
 */
public final class ListOwner implements ResultCallback {
    public Object fragment;
    public Context context;
    public long[] ids;
    public int offset;
    public String sortingMode;
    public Long categoryId;
    public Boolean ignoreSort;

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        if (apiCall.isCancelled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        ProductsListFragment productsListFragment = (ProductsListFragment) this.fragment;
        productsListFragment.productsLoading = false;
        // The trailing placeholder row of a next page is removed before the page is added.
        if (productsListFragment.loadedProducts.isEmpty()) {
            ProductsListFragment.hideLoader(productsListFragment);
        } else {
            // Posts run in order, so this trimming runs before the ProductListLoader posted at the
            // end of a success.
            productsListFragment.productsRecycler.post(new ListTrimmerAction(this, 0));
        }
        if (!result.status.isSuccessful() || result.data == null) {
            ProductsListFragment.onProductsByIdsLoadFailed(productsListFragment, this.context, this.ids, this.offset,
                    this.sortingMode, this.categoryId, this.ignoreSort,
                    ErrorParser.parse(result, ResourceStrings.getText(2131886288)).getErrorMessage());
            return;
        }
        // The offset moves by a fixed 100, however many products came back.
        productsListFragment.productsLoadingOffset += 100;
        // The list is finished once the offset reaches the id count: with 250 ids, an offset of
        // 200 becomes 300 and the list is finished.
        productsListFragment.productsListFinished = productsListFragment.productsLoadingOffset >= this.ids.length;
        // The body is read as a list only for its size, added to what is loaded now, before the
        // posted loader adds it.
        productsListFragment.loadedProductsSize = productsListFragment.loadedProducts.size() + ((java.util.ArrayList) result.data).size();
        productsListFragment.productsRecycler.post(new ProductListLoader(this, this.ignoreSort, this.offset, this.ids, result));
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        if (apiCall.isCancelled()) {
            return;
        }
        ErrorLogger.log(th, th);
        ProductsListFragment productsListFragment = (ProductsListFragment) this.fragment;
        productsListFragment.productsLoading = false;
        if (productsListFragment.loadedProducts.isEmpty()) {
            ProductsListFragment.hideLoader(productsListFragment);
        } else {
            productsListFragment.productsRecycler.post(new ListTrimmerAction(this, 1));
        }
        // Null messages mark a thrown failure, with no response to parse.
        ProductsListFragment.onProductsByIdsLoadFailed(productsListFragment, this.context, this.ids, this.offset,
                this.sortingMode, this.categoryId, this.ignoreSort, null);
    }
}
