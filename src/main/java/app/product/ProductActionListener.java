/*
 * Click handler for product-page links, with the action fixed at construction. Action 0 opens the
 * product's brand, 1 opens a specifications screen, 2 opens a detail screen for the current
 * product id, and any other value opens recommendations according to the store setting. Every
 * branch does nothing while the fragment has no product. Each branch navigates through
 * fragment.callback cast to MainActivity, and a new screen gets its arguments in a Bundle before
 * openFragment.
 */
package app.product;

import android.os.Bundle;

import java.io.Serializable;
import android.view.View;

import arrays.ArraySearch;
import app.checkout.SearchMode;
import app.checkout.ProductDetailFragment;
import app.checkout.ProductListSource;
import app.checkout.ProductsListFragment;
import app.checkout.SpecificationsFragment;
import app.filtercache.AppCache;
import m0.u_2;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class ProductActionListener implements View.OnClickListener {
    public final int action;
    public final BaseProductFragment fragment;

    public ProductActionListener(BaseProductFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseProductFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if (fragment.product != null) {
                    ((MainActivity) fragment.callback).openBrandById(String.valueOf(fragment.product.getBrandId()));
                    return;
                }
                return;
            case 1:
                if (fragment.product != null) {
                    ArrayList<Product2.ProductSpecification> specifications = fragment.product.getSpecifications();
                    MainActivity activity = (MainActivity) fragment.callback;
                    u_2 specificationsFragment = new SpecificationsFragment();
                    Bundle bundle = new Bundle();
                    // The specification list is stored under the key specificationsList for the
                    // new fragment.
                    bundle.putParcelableArrayList("specificationsList", specifications);
                    specificationsFragment.setArguments(bundle);
                    activity.openFragment(specificationsFragment);
                    return;
                }
                return;
            case 2:
                if (fragment.product != null) {
                    long productId = fragment.product.getId();
                    MainActivity activity = (MainActivity) fragment.callback;
                    u_2 detailFragment = new ProductDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("productId", productId);
                    detailFragment.setArguments(bundle);
                    activity.openFragment(detailFragment);
                    return;
                }
                return;
            default:
                if (fragment.product != null) {
                    // Related-products and article-code modes both show the product's
                    // recommendations as a product list, and same-brand mode opens the brand. Any
                    // other mode does nothing.
                    if (StoreConfig.getProductRecommendations() == StartupConfig.ProductPageSettings.RecommendationMode.RELATED_PRODUCTS || StoreConfig.getProductRecommendations() == StartupConfig.ProductPageSettings.RecommendationMode.ARTICLE_CODE) {
                        ArrayList<Product> recommendations = fragment.product.getRecommendations();
                        MainActivity activity = (MainActivity) fragment.callback;
                        ArrayList productIds = new ArrayList<>();
                        // A null or empty recommendation list still opens the list screen, only
                        // with no ids.
                        if (recommendations != null && !recommendations.isEmpty()) {
                            for (Product recommendation : recommendations) {
                                productIds.add(Long.valueOf(recommendation.getId()));
                            }
                        }
                        Bundle bundle = new Bundle();
                        // The first configured overview view becomes the preview type. The preview
                        // type, a null sorting type and the loading type are stored on the
                        // activity as well as in the bundle, so both hold the same values.
                        bundle.putSerializable("productsPreviewType",
                                (Serializable) (activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]));
                        activity.productsSortingType = null;
                        bundle.putString("productsSortingType", null);
                        // The list is set to load by product ids, which are supplied under
                        // productsIds below.
                        bundle.putSerializable("productsLoadingType", (Serializable) (activity.productsLoadingType = ProductListSource.BY_PRODUCTS_IDS));
                        bundle.putSerializable("pageType", SearchMode.OVERVIEW);
                        bundle.putLong("selectedNavDrawerId", -1L);
                        bundle.putString("toolbarTitle", ResourceStrings.getText(2131886689));
                        // The Long list becomes a primitive long array for the bundle; the cast
                        // holds because toArray is given a Long[].
                        bundle.putSerializable("productsIds", ArraySearch.toPrimitive((Long[]) productIds.toArray(new Long[0])));
                        bundle.putBoolean("forceHideSortFilter", true);
                        // Cached filter state is cleared before the new product list is opened.
                        AppCache.clearFilterCache();
                        u_2 productsFragment = new ProductsListFragment();
                        productsFragment.setArguments(bundle);
                        activity.openFragment(productsFragment);
                        return;
                    } else if (StoreConfig.getProductRecommendations() == StartupConfig.ProductPageSettings.RecommendationMode.SAME_BRAND) {
                        ((MainActivity) fragment.callback).openBrandById(String.valueOf(fragment.product.getBrandId()));
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
