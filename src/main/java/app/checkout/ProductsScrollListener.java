/*
 * Drives paged loading for a ProductsListFragment as its RecyclerView scrolls. After each scroll
 * callback it compares the count of loaded products with the last visible position. When fewer
 * than 80 products remain past that position, it asks the fragment for the next page from its
 * current productsLoadingOffset. The request matches the fragment's productsLoadingType: search,
 * category, brand, or one of three product-id lists. The listener only reads fragment fields and
 * passes them on; offsets, loading flags and the end-of-list state are kept by the fragment.
 */
package app.checkout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class ProductsScrollListener extends A0.b0_2 {
    public final ProductsListFragment fragment;
    public final Context context;

    public ProductsScrollListener(ProductsListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        ProductsListFragment fragment = this.fragment;
        // After a failed load no more pages are requested until productsLoadingFailed is cleared.
        if (!fragment.productsLoadingFailed) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The cast expects the RecyclerView to use a LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int totalItemCount = fragment.loadedProductsSize;
            // Despite its name this is the last visible adapter position, not a count.
            int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
            // Example: with 100 loaded and last position 15, 100 >= 95, so nothing loads; at
            // position 25, 100 < 105, so the next page is requested. An empty list never triggers
            // loading.
            if (totalItemCount == 0 || totalItemCount >= visibleItemCount + 80.0f) {
                return;
            }
            double[] searchPrice;
            int offset;
            // Each block below checks a different productsLoadingType value as well as
            // productsLoading and productsListFinished, so a load in progress or a finished list
            // is never requested again.
            if (fragment.productsLoadingType == ProductListSource.BY_SEARCH_INPUT && !fragment.productsLoading && !fragment.productsListFinished) {
                String searchInput = fragment.searchInput;
                long searchBrandId = fragment.searchBrandId;
                // Ids of zero or below mean no filter and are sent as null.
                Long brandId = searchBrandId > 0 ? searchBrandId : null;
                long searchCategoryId = fragment.searchCategoryId;
                Long categoryId = searchCategoryId > 0 ? searchCategoryId : null;
                searchPrice = fragment.searchPrice;
                Double[] priceRange = null;
                // A price range is sent only when the array has exactly two values and is not the
                // pair 0.0 and 1.01; otherwise priceRange stays null.
                if (searchPrice != null && searchPrice.length == 2 && (searchPrice[0] != 0.0 || searchPrice[1] != 1.01)) {
                    if (searchPrice.length == 0) {
                        priceRange = J6.b_2.b;
                    } else {
                        priceRange = new Double[searchPrice.length];
                        // The boxed array is filled element by element by J6.a_2 built from
                        // searchPrice.
                        Arrays.setAll(priceRange, new J6.a_2(searchPrice));
                    }
                }
                offset = fragment.productsLoadingOffset;
                String sortingType = fragment.productsSortingType;
                fragment.searchProducts(this.context, searchInput, brandId, categoryId, priceRange, offset, sortingType);
            }
            if (fragment.productsLoadingType == ProductListSource.BY_CATEGORY_ID && !fragment.productsLoading && !fragment.productsListFinished) {
                long selectedCategoryId = fragment.selectedCategoryId;
                offset = fragment.productsLoadingOffset;
                String sortingType = fragment.productsSortingType;
                fragment.loadCategoryProducts(this.context, selectedCategoryId, offset, sortingType);
            }
            if (fragment.productsLoadingType == ProductListSource.BY_BRAND_ID && !fragment.productsLoading && !fragment.productsListFinished) {
                long selectedBrandId = fragment.selectedBrandId;
                offset = fragment.productsLoadingOffset;
                String sortingType = fragment.productsSortingType;
                fragment.loadBrandProducts(this.context, selectedBrandId, offset, sortingType);
            }
            if (fragment.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS && !fragment.productsLoading && !fragment.productsListFinished) {
                long[] productsIds = fragment.productsIds;
                // An empty id list sends no request; the same check guards the other two id-based
                // modes.
                if (productsIds.length != 0) {
                    offset = fragment.productsLoadingOffset;
                    String sortingType = fragment.productsSortingType;
                    fragment.loadProductsByIds(this.context, productsIds, offset, sortingType, null, null);
                }
            }
            if (fragment.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_POST_SORTING && !fragment.productsLoading && !fragment.productsListFinished) {
                long[] productsIds = fragment.productsIds;
                if (productsIds.length != 0) {
                    offset = fragment.productsLoadingOffset;
                    Boolean postSorting = Boolean.TRUE;
                    // In this mode the sorting type is passed as null and postSorting as TRUE.
                    fragment.loadProductsByIds(this.context, productsIds, offset, null, null, postSorting);
                }
            }
            if (fragment.productsLoadingType == ProductListSource.BY_PRODUCTS_IDS_WITH_CATEGORY && !fragment.productsLoading && !fragment.productsListFinished) {
                long[] productsIds = fragment.productsIds;
                if (productsIds.length != 0) {
                    offset = fragment.productsLoadingOffset;
                    String sortingType = fragment.productsSortingType;
                    // This mode also sends the selected category id, boxed, with the ids and
                    // sorting type.
                    Long categoryId = fragment.selectedCategoryId;
                    fragment.loadProductsByIds(this.context, productsIds, offset, sortingType, categoryId, null);
                }
            }
        }
    }
}
