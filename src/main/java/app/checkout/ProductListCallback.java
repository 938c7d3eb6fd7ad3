/*
 * Handles one page of a product list load, by category in mode 0 and by brand in any other mode.
 * For each response that is not cancelled, it clears the loading flag. It then either hides the
 * loader or posts a task that drops the last list entry. After that it reports a failure to the
 * fragment, or updates the paging state and posts a ResultRunnable with the data. A view_item_list
 * analytics event is logged while a fragment flag is unset. In brand mode the brand name is also
 * stored on the fragment and on the host activity.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;

import app.content.AnalyticsLogger;
import app.content.ErrorParser;
import app.logging.ErrorLogger;
import app.model.catalog.FilterSettings;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import app.runnable.ResultRunnable;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductListCallback implements ResultCallback {
    public final int mode;
    public final ProductsListFragment fragment;
    public final Context context;
    /**
     * In brand mode this value is logged as item_brand and passed to onBrandProductsLoadFailed.
     */
    public final long categoryId;
    public final int pageNumber;
    public final String categoryName;

    public ProductListCallback(ProductsListFragment productsListFragment, Context context, long j, int i, String str, int i2) {
        this.mode = i2;
        this.fragment = productsListFragment;
        this.context = context;
        this.categoryId = j;
        this.pageNumber = i;
        this.categoryName = str;
    }

    @Override
    public final void onResult(ApiCall apiCall, ApiResponse result) {
        Context context = this.context;
        long j = this.categoryId;
        ProductsListFragment productsListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Bundle bundle;
                if (!apiCall.isCancelled()) {
                    OptionalModuleUtils.warmUpFirst();
                    // The loading flag is cleared and the loader handled before the status check,
                    // so the failure path and the success path both leave the fragment marked as
                    // not loading.
                    productsListFragment.productsLoading = false;
                    // An empty list gets the loader hidden; a non-empty list has its last entry
                    // removed by a task posted to the recycler, which runs it on the UI thread.
                    if (productsListFragment.loadedProducts.isEmpty()) {
                        ProductsListFragment.hideLoader(productsListFragment);
                    } else {
                        productsListFragment.productsRecycler.post(new ListTrimTask(this, 0));
                    }
                    if (!result.status.isSuccessful() || result.data == null) {
                        // Failure covers a bad status or null data; the handler receives the
                        // original request arguments and the parsed error messages, with a fixed
                        // resource text as the fallback.
                        ProductsListFragment.onCategoryProductsLoadFailed(this.fragment, this.context, this.categoryId, this.pageNumber, this.categoryName, ErrorParser.parse(result, ResourceStrings.getText(2131886288)).getErrorMessage());
                    } else {
                        // The event fires only while the flag is false, and the flag is then set
                        // true, so later pages skip it.
                        if (!productsListFragment.firebaseViewEventSent) {
                            bundle = new Bundle();
                            bundle.putString("item_category", String.valueOf(j));
                            bundle.putString("item_category_name", ((FilterSettings) result.data).getCategoryName());
                            AnalyticsLogger.logEvent(context, "view_item_list", bundle);
                            productsListFragment.firebaseViewEventSent = true;
                        }
                        // The offset advances by the number of products received, for example from
                        // 100 to 137 after a page of 37.
                        productsListFragment.productsLoadingOffset += ((FilterSettings) result.data).getProducts().size();
                        // A page of fewer than 100 products marks the list finished: a page of 37
                        // ends paging, while exactly 100 does not.
                        boolean z = ((FilterSettings) result.data).getProducts().size() < 100;
                        productsListFragment.productsListFinished = z;
                        // loadedProductsSize is computed before the posted runnable runs, from the
                        // current list size plus the new page's count.
                        productsListFragment.loadedProductsSize = productsListFragment.loadedProducts.size() + ((FilterSettings) result.data).getProducts().size();
                        productsListFragment.productsRecycler.post(new ResultRunnable(this, 9, result));
                    }
                }
                return;
            default:
                if (!apiCall.isCancelled()) {
                    OptionalModuleUtils.warmUpFirst();
                    productsListFragment.productsLoading = false;
                    if (productsListFragment.loadedProducts.isEmpty()) {
                        ProductsListFragment.hideLoader(productsListFragment);
                    } else {
                        productsListFragment.productsRecycler.post(new ListTrimmerTask(this, 1));
                    }
                    if (!result.status.isSuccessful() || result.data == null) {
                        ProductsListFragment.onBrandProductsLoadFailed(this.fragment, this.context, this.categoryId, this.pageNumber, this.categoryName, ErrorParser.parse(result, ResourceStrings.getText(2131886288))
                                .getErrorMessage());
                    } else {
                        if (!productsListFragment.firebaseViewEventSent) {
                            bundle = new Bundle();
                            bundle.putString("item_brand", String.valueOf(j));
                            bundle.putString("item_brand_name", ((FilterSettings) result.data).getBrandName());
                            AnalyticsLogger.logEvent(context, "view_item_list", bundle);
                            productsListFragment.firebaseViewEventSent = true;
                        }
                        productsListFragment.productsLoadingOffset += ((FilterSettings) result.data).getProducts().size();
                        boolean z2 = ((FilterSettings) result.data).getProducts().size() < 100;
                        productsListFragment.productsListFinished = z2;
                        productsListFragment.loadedProductsSize = productsListFragment.loadedProducts.size() + ((FilterSettings) result.data).getProducts().size();
                        String str = ((FilterSettings) result.data).getBrandName();
                        // The brand name from the response is stored on both the fragment and the
                        // host activity before the data is posted.
                        productsListFragment.loadedBrandName = str;
                        ((MainActivity) productsListFragment.host).loadedBrandName = str;
                        productsListFragment.productsRecycler.post(new ResultRunnable(this, 10, result));
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(ApiCall apiCall, Throwable th) {
        ProductsListFragment productsListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (!apiCall.isCancelled()) {
                    ErrorLogger.log(th, th);
                    productsListFragment.productsLoading = false;
                    if (productsListFragment.loadedProducts.isEmpty()) {
                        ProductsListFragment.hideLoader(productsListFragment);
                    } else {
                        productsListFragment.productsRecycler.post(new ListTrimTask(this, 1));
                    }
                    // A thrown error passes null messages to the failure handler, whereas a failed
                    // response passes parsed ones.
                    ProductsListFragment.onCategoryProductsLoadFailed(this.fragment, this.context, this.categoryId, this.pageNumber, this.categoryName, null);
                }
                return;
            default:
                if (!apiCall.isCancelled()) {
                    ErrorLogger.log(th, th);
                    productsListFragment.productsLoading = false;
                    if (productsListFragment.loadedProducts.isEmpty()) {
                        ProductsListFragment.hideLoader(productsListFragment);
                    } else {
                        productsListFragment.productsRecycler.post(new ListTrimmerTask(this, 0));
                    }
                    ProductsListFragment.onBrandProductsLoadFailed(this.fragment, this.context, this.categoryId, this.pageNumber, this.categoryName, null);
                }
                return;
        }
    }
}
