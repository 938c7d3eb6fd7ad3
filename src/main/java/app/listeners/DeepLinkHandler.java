/*
 * Routes deep links and bottom-tab taps for the main activity. A link's URL is parsed and
 * normalized, then tried in order: a category_id query parameter opens that category, otherwise
 * brand_id opens that brand, otherwise a URL matching the product pattern opens a product screen.
 * The product fragment class is chosen from the store's configured product page layout and
 * receives the URL as "productUrl". A tab tap is turned into a destination from the menu item id
 * and opened by the activity.
 */
package app.listeners;

import app.product.ProductFragment2;
import app.product.ProductFragment3;
import app.product.ProductDetailFragment;
import app.product.ProductFragment5;
import app.product.ProductFragment6;
import app.product.ProductFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import app.callbacks.DataListener;
import app.content.UrlUtils;
import app.deeplink.DeepLinkResult;
import app.deeplink.model.LinkData;
import m0.u_2;
import app.linking.LinkListener;
import app.links.ProductLinkPatterns;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class DeepLinkHandler implements DataListener, LinkListener {

    public final MainActivity activity;


    public DeepLinkHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeepLink(Object obj) {
        DeepLinkResult deepLinkResult = (DeepLinkResult) obj;
        int i = MainActivity.REQUEST_CODE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Runs on every callback, before the null check, so it happens even for a null result.
        OptionalModuleUtils.warmUpFirst();

        if (deepLinkResult != null) {
            LinkData linkData = deepLinkResult.data;
            Uri uri;
            Uri linkUri;
            if (linkData != null &&
                    linkData.url != null &&
                    (uri = Uri.parse(linkData.url)) != null) {

                // Parses the URL again and normalizes it; if normalize returns null, the link is
                // dropped without any message.
                if (linkData != null &&
                        linkData.url != null &&
                        (linkUri = Uri.parse(linkData.url)) != null &&
                        (linkUri = UrlUtils.normalize(linkUri.toString())) != null) {

                    // Category beats brand: a link carrying both category_id=5 and brand_id=9
                    // opens only category 5.
                    if (linkUri.getQueryParameter("category_id") != null) {
                        mainActivity.openCategoryById(linkUri.getQueryParameter("category_id"));
                        return;
                    }
                    if (linkUri.getQueryParameter("brand_id") != null) {
                        mainActivity.openBrandById(linkUri.getQueryParameter("brand_id"));
                        return;
                    }

                    // A link with neither parameter that also fails the product pattern is
                    // ignored.
                    if (ProductLinkPatterns.PRODUCT.matches(linkUri.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productUrl", linkUri.toString());

                        u_2 productFragment;
                        // Layouts not listed fall back to ProductFragment2, the same fragment as
                        // PRODUCT_PAGE_1.
                        switch (StoreConfig.getProductPageLayout()) {
                            case PRODUCT_PAGE_1:
                                productFragment = new ProductFragment2();
                                break;
                            case PRODUCT_PAGE_3:
                                productFragment = new ProductDetailFragment();
                                break;
                            case PRODUCT_PAGE_9:
                                productFragment = new ProductFragment5();
                                break;
                            case PRODUCT_PAGE_17:
                                productFragment = new ProductFragment6();
                                break;
                            case PRODUCT_PAGE_18:
                                productFragment = new ProductFragment();
                                break;
                            case PRODUCT_PAGE_20:
                                productFragment = new ProductFragment3();
                                break;
                            default:
                                productFragment = new ProductFragment2();
                                break;
                        }
                        productFragment.setArguments(bundle);
                        mainActivity.navigateTo(productFragment, null);
                    }
                }
            }

        }
    }

    /** A bottom tab was tapped: the activity opens its screen. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An item id with no destination returns false and opens nothing.
        TabBarItem.TabDestination destination = MainActivity.tabDestination(item.getItemId());
        if (destination == null) {
            return false;
        }
        this.activity.openTab(destination);
        return true;
    }
}
