/*
 * On long press, shares the current product list as a shortened dynamic link. It first checks that
 * a link domain is configured and that the device is online. It then builds a target web address
 * from the selected category or brand and wraps it in a long link with Android and iOS app
 * parameters. Finally it shows a loading dialog and sends a shortening request whose completion
 * goes to a ShortLinkListener. If neither a category nor a brand is selected, nothing is built and
 * the press has no effect once the checks pass.
 */
package app.checkout;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.content.LoadingDialogFactory;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.dynamiclinks.DynamicLinks;
import app.filtercache.AppCache;
import app.firebase.ComponentRegistry;
import app.linkprovider.DynamicLinksProvider;
import app.linkrequest.DynamicLinkRequest;
import app.model.catalog.CatalogData;
import app.sharelistener.ShortLinkListener;
import app.shortlink.ShortLinkRequest;
import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.LongPressCallback;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class DynamicLinkShareAction implements LongPressCallback {
    public final ProductsListFragment fragment;

    public DynamicLinkShareAction(ProductsListFragment productsListFragment) {
        this.fragment = productsListFragment;
    }

    @Override
    public void onLongPress() {
        ProductsListFragment productsListFragment = this.fragment;
        Context requireContext = productsListFragment.requireContext();
        // An empty configured domain gets a toast instead, and a lack of connectivity gets an
        // error snackbar that is stored on the fragment.
        if (StoreConfig.getDynamicLinkDomain2().isEmpty()) {
            Toaster.make(requireContext, ResourceStrings.getText(2131886284)).show();
        } else if (!ApptonizeApplication.connectivity.isConnected()) {
            productsListFragment.errorSnackbar = SnackbarFactory.make(productsListFragment.rootCoordinator, ResourceStrings.getText(2131886742), -1);
            productsListFragment.errorSnackbar.show();
        } else {
            Uri.Builder builder = null;
            // Only positive ids count as selected, and a category id not found in the cached
            // categories yields no address.
            if (productsListFragment.selectedCategoryId > 0) {
                CatalogData.Category findFirstCategory = CategoryUtils.findFirstCategory(productsListFragment.selectedCategoryId, AppCache.getProductCategories());
                if (findFirstCategory != null) {
                    builder = UrlUtils.parseUri(findFirstCategory.getUrl()).buildUpon().appendQueryParameter("category_id", String.valueOf(productsListFragment.selectedCategoryId));
                }
            }
            // A brand selection replaces any category address: with category 12 and brand 5 both
            // set, the result is the website address with brand_id=5.
            if (productsListFragment.selectedBrandId > 0) {
                builder = UrlUtils.parseUri(AppCache.getStartupSettings().getGeneral().getWebsiteUrl()).buildUpon().appendQueryParameter("brand_id", String.valueOf(productsListFragment.selectedBrandId));
            }
            Uri build = builder == null ? null : builder.build();
            if (build != null) {
                DynamicLinks firebaseDynamicLinks = (DynamicLinks) DynamicLinksProvider.get();
                String dynamicLinkDomain2 = StoreConfig.getDynamicLinkDomain2();
                Bundle bundle = new Bundle();
                ComponentRegistry firebaseApp = firebaseDynamicLinks.componentRegistry;
                firebaseApp.ensureInitialized();
                bundle.putString("apiKey", firebaseApp.options.apiKey);
                Bundle bundle2 = new Bundle();
                bundle.putBundle("parameters", bundle2);
                bundle2.putParcelable("link", build);
                if (dynamicLinkDomain2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || dynamicLinkDomain2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    bundle.putString("domain", dynamicLinkDomain2.replace("https://", ""));
                }
                bundle.putString("domainUriPrefix", dynamicLinkDomain2);
                ComponentRegistry.getInstance();
                Bundle bundle3 = new Bundle();
                firebaseApp = ComponentRegistry.getInstance();
                firebaseApp.ensureInitialized();
                // apn carries the app's package name, while ibi and isi come from the Firebase
                // section of the cached startup settings.
                bundle3.putString("apn", firebaseApp.context.getPackageName());
                bundle2.putAll(bundle3);
                dynamicLinkDomain2 = AppCache.getStartupSettings().getFirebase().getDynamicLinkIosIbi();
                bundle3 = new Bundle();
                bundle3.putString("ibi", dynamicLinkDomain2);
                bundle3.putString("isi", AppCache.getStartupSettings().getFirebase().getDynamicLinkIosIsi());
                bundle2.putAll(bundle3);
                bundle3 = new Bundle();
                dynamicLinkDomain2 = "";
                // A null toolbar title becomes an empty string for st.
                String str = productsListFragment.toolbarTitle;
                if (str == null) {
                    str = dynamicLinkDomain2;
                }
                bundle3.putString("st", str);
                bundle2.putAll(bundle3);
                DynamicLinks.validateParameters(bundle);
                DynamicLinkRequest dynamicLinkRequest = new DynamicLinkRequest(bundle);
                String text = ResourceStrings.getText(2131886235);
                // Any dialog still showing is dismissed before the field is replaced, so the
                // earlier dialog is not left open with no reference to it.
                if (productsListFragment.dialog != null && productsListFragment.dialog.isShowing()) {
                    productsListFragment.dialog.dismiss();
                }
                productsListFragment.dialog = LoadingDialogFactory.create(productsListFragment.requireContext(), text);
                productsListFragment.dialog.show();
                DynamicLinks dynamicLinks = (DynamicLinks) DynamicLinksProvider.get();
                Bundle bundle4 = new Bundle();
                ComponentRegistry firebaseApp2 = dynamicLinks.componentRegistry;
                firebaseApp2.ensureInitialized();
                bundle4.putString("apiKey", firebaseApp2.options.apiKey);
                bundle4.putBundle("parameters", new Bundle());
                // The shortening request carries an empty parameters bundle and puts the long
                // link's URI under dynamicLink.
                bundle4.putParcelable("dynamicLink", dynamicLinkRequest.toUri());
                // If the registry options carry no API key, the method throws
                // IllegalArgumentException instead of sending the request.
                if (bundle4.getString("apiKey") != null) {
                    DynamicLinks.validateParameters(bundle4);
                    ShortLinkRequest shortLinkRequest = new ShortLinkRequest(bundle4);
                    // The request goes out with code 1, and the listener receives the fragment,
                    // the context and the long link request, with mode 4, for the completion.
                    dynamicLinks.client.request(1, shortLinkRequest).addOnCompleteListener(new ShortLinkListener(productsListFragment, requireContext, dynamicLinkRequest, 4));
                    return;
                }
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }
        }
    }
}
