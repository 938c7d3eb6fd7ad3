/*
 * Handles the result of a product variant request. Both handlers first return if call.r() is true,
 * then reset the adapter's selectedId to -1 and refresh it. A usable first product either goes
 * straight to the cart or opens the option sheet with any preselected ids. An unusable product
 * gives a toast, and a failed response or an exception gives a snackbar stored in
 * host.infoSnackbar.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.model.PromotionsResponse;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import app.ui.click.WishlistAdapter;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.logging.ErrorLogger;

import java.util.ArrayList;

public final class ProductVariantCallback implements Z6.g_2 {

    public final WishlistFragment2 host;
    public final Context context;
    public final Product state;

    public ProductVariantCallback(WishlistFragment2 host, Context context, Product state) {
        this.host = host;
        this.context = context;
        this.state = state;
    }


    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        WishlistAdapter adapter = host.adapter;
        ArrayList<PromotionsResponse.ProductSummary> result;
        // Reset before branching, so every outcome past the r() check leaves selectedId at -1.
        adapter.selectedId = -1L;
        adapter.notifyDataSetChanged();
        // The body is used only when response.a.e() holds and response.b is non-null. Only its
        // first element counts, and an empty list counts as no product.
        if (response.a.e() && response.b != null) {
            result = (ArrayList<PromotionsResponse.ProductSummary>) response.b;
            PromotionsResponse.ProductSummary innerProduct = result.isEmpty() ? null : result.get(0);
            // A product qualifies only with non-null, non-empty options and variants and with
            // allVariantsOutOfStock returning false; anything else falls through to the toast
            // below.
            if (innerProduct != null &&
                    innerProduct.getOptions() != null &&
                    !innerProduct.getOptions().isEmpty() &&
                    innerProduct.getVariants() != null &&
                    !innerProduct.getVariants().isEmpty() &&
                    !OptionUtils.allVariantsOutOfStock(innerProduct.getVariants(), true)) {
                // A direct add needs both conditions. With a mode other than HIDE or PREVIEW, even
                // a product whose options are all single-valued goes to the sheet with an empty
                // selection.
                if (OptionUtils.areAllOptionsSingleValued(innerProduct.getOptions(), innerProduct.getVariants()) &&
                        (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ||
                                StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                    // Every option has a single value: use those values directly
                    WishlistFragment2.addToCart(host, state, innerProduct, OptionUtils.getSingleValueOptionIds(innerProduct.getOptions(), innerProduct.getVariants()));
                } else {
                    // Preselect the single-value options when they are hidden or previewed
                    ArrayList<String> selectedIds = new ArrayList<>();
                    if (OptionUtils.hasSingleValueOption(innerProduct.getOptions(), innerProduct.getVariants()) &&
                            (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ||
                                    StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                        selectedIds.addAll(OptionUtils.getSingleValueOptionIds(innerProduct.getOptions(), innerProduct.getVariants()));
                    }
                    WishlistFragment2.showOptionSheet(host, state, innerProduct, selectedIds);
                }
            } else {
                String errorMessage = ResourceStrings.getText(2131886636);
                Toaster.make(context, errorMessage).show();
            }
            return;
        }
        ErrorParser.parse(response, ResourceStrings.getText(2131886737)).getErrorMessage();
        host.infoSnackbar = SnackbarFactory.make(host.coordinatorLayout, ResourceStrings.getText(2131886737), -1);
        host.infoSnackbar.show();
    }

    @Override
    public final void p(Z6.d_2 call, Throwable t) {
        if (call.r()) {
            return;
        }
        // The exception is logged through ErrorLogger, then the same snackbar text as for a failed
        // response is shown.
        ErrorLogger.log(t, t);
        WishlistAdapter adapter = host.adapter;
        adapter.selectedId = -1L;
        adapter.notifyDataSetChanged();
        host.infoSnackbar = SnackbarFactory.make(host.coordinatorLayout, ResourceStrings.getText(2131886737), -1);
        host.infoSnackbar.show();
    }
}
