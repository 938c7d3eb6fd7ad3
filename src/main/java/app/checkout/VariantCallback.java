/*
 * Processes the variant lookup for a product in ProductsListFragment. Every completed call first
 * resets productsAdapter.timestamp to -1 and calls d(). A usable reply either adds the variant to
 * the cart directly or opens the option picker, possibly with single-value ids already selected. A
 * reply with nothing usable shows a toast, and an error reply or a failed request shows a
 * snackbar.
 */
package app.checkout;

import android.content.Context;

import app.model.catalog.Product;
import app.content.ErrorParser;
import app.content.SnackbarFactory;
import app.content.Toaster;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.model.PromotionsResponse;
import app.logging.ErrorLogger;

import java.util.ArrayList;

public final class VariantCallback implements Z6.g_2 {

    public final ProductsListFragment variantFragment;
    public final Context context;
    public final Product variantData;

    public VariantCallback(ProductsListFragment variantFragment, Context context, Product variantData) {
        this.variantFragment = variantFragment;
        this.context = context;
        this.variantData = variantData;
    }

    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r())
            return;

        nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils.warmUpFirst();
        ProductsListFragment variantFragment = this.variantFragment;

        // The reset happens before any branch, so every outcome leaves timestamp at -1, including
        // the early return below.
        variantFragment.productsAdapter.timestamp = -1L;
        variantFragment.productsAdapter.d();

        if (response.a.e() && response.b != null) {
            ArrayList variants = (ArrayList) response.b;

            // Only the first summary is used, and an empty list counts as no result.
            PromotionsResponse.ProductSummary optionResult = variants.isEmpty() ? null : (PromotionsResponse.ProductSummary) variants.get(0);

            // Any of these ends the flow with a toast: no summary, no options, no variants, or
            // allVariantsOutOfStock returning true.
            if (optionResult == null || optionResult.getOptions() == null || optionResult.getOptions().isEmpty() || optionResult.getVariants() == null || optionResult.getVariants().isEmpty() || OptionUtils.allVariantsOutOfStock(optionResult.getVariants(), true)) {
                String message = nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886636);
                Toaster.make(context, message).show();
                return;
            }

            boolean allOptionsSingleValued = OptionUtils.areAllOptionsSingleValued(optionResult.getOptions(), optionResult.getVariants());

            // When every option is reported single-valued and the mode is HIDE or PREVIEW, no
            // picker is shown. The product goes straight to the cart with the ids from
            // getSingleValueOptionIds.
            if (allOptionsSingleValued && (StoreConfig.getShowSingleVariant2() == AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == AppSettings.SingleVariantMode.PREVIEW)) {
                ProductsListFragment.addVariantToCart(variantFragment, variantData, optionResult, OptionUtils.getSingleValueOptionIds(optionResult.getOptions(), optionResult.getVariants()));
            } else {
                ArrayList hiddenOptionIds = new ArrayList<>();
                // In HIDE or PREVIEW mode, any single-value ids are placed in the list the picker
                // starts from. In any other mode that list starts empty.
                if (OptionUtils.hasSingleValueOption(optionResult.getOptions(), optionResult.getVariants()) && (StoreConfig.getShowSingleVariant2() == AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == AppSettings.SingleVariantMode.PREVIEW)) {
                    hiddenOptionIds.addAll(OptionUtils.getSingleValueOptionIds(optionResult.getOptions(), optionResult.getVariants()));
                }

                ProductsListFragment.showNextOptionPicker(variantFragment, variantData, optionResult, hiddenOptionIds);
            }
        } else {
            ErrorParser.parse(response, nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886737)).getErrorMessage();
            // Error replies show the fixed text in a snackbar on rootCoordinator, and the snackbar
            // is kept in infoSnackbar.
            variantFragment.infoSnackbar = SnackbarFactory.make(variantFragment.rootCoordinator, nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886737), -1);
            variantFragment.infoSnackbar.show();
        }
    }

    @Override
    public final void p(Z6.d_2 call, Throwable t) {
        if (call.r())
            return;

        // Failures are logged and then get the same adapter reset and snackbar as an error reply.
        ErrorLogger.log(t, t);

        ProductsListFragment variantFragment = this.variantFragment;

        variantFragment.productsAdapter.timestamp = -1L;
        variantFragment.productsAdapter.d();

        variantFragment.infoSnackbar = SnackbarFactory.make(variantFragment.rootCoordinator, nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886737), -1);
        variantFragment.infoSnackbar.show();
    }

}
