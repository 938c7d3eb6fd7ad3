/*
 * Handles the product detail reply fetched when adding a product to the cart from the recently
 * purchased list. It first clears the row's selected id. It then uses the first product summary in
 * the reply to decide whether the product is out of stock, needs the option dialog, or can go
 * straight into the cart through the fragment's static helpers. Any other outcome shows the
 * failed-adding snackbar, including a successful reply with no body. Canceled calls are ignored in
 * both callbacks.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.content.SnackbarFactory;
import app.content.Toaster;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import app.logging.ErrorLogger;
import app.model.PromotionsResponse;
import app.model.catalog.Product;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CheckoutResponseHandler implements ResultCallback {
    public final RecentlyPurchasedFragment checkoutFragment;
    public final Context context;
    /**
     * Product passed through unchanged to showNextOptionDialog or addOptionProductToCart.
     */
    public final Product orderRequest;

    public CheckoutResponseHandler(RecentlyPurchasedFragment recentlyPurchasedFragment, Context context, Product product) {
        this.checkoutFragment = recentlyPurchasedFragment;
        this.context = context;
        this.orderRequest = product;
    }

    @Override
    public final void onSuccess(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        // The selection is reset before the response is inspected, so it is cleared whatever the
        // outcome of a non-canceled call.
        this.checkoutFragment.adapter.selectedId = -1L;
        this.checkoutFragment.adapter.notifyDataSetChanged();
        if (response.rawResponse.isSuccessful()) {
            Object response2 = response.body;
            if (response2 != null) {
                ArrayList<PromotionsResponse.ProductSummary> venues = (ArrayList<PromotionsResponse.ProductSummary>) response2;
                // An empty list is treated like a missing product and leads to the out-of-stock
                // toast.
                PromotionsResponse.ProductSummary detailedProductResponse = venues.isEmpty() ? null : venues.get(0);
                if (detailedProductResponse == null || detailedProductResponse.getOptions() == null || detailedProductResponse.getOptions().isEmpty() || detailedProductResponse.getVariants() == null || detailedProductResponse.getVariants().isEmpty() || OptionUtils.allVariantsOutOfStock(detailedProductResponse.getVariants(), true)) {
                    Toaster.make(context, ResourceStrings.getText(R.string.overview_product_not_in_stock)).show();
                    return;
                }
                // The dialog is needed unless every option has a single value and the
                // single-variant setting is HIDE or PREVIEW; e.g. one option with two values, or
                // any other setting, opens the dialog.
                if (!OptionUtils.areAllOptionsSingleValued(detailedProductResponse.getOptions(), detailedProductResponse.getVariants()) || (StoreConfig.getShowSingleVariant2() != StartupConfig.AppSettings.SingleVariantMode.HIDE && StoreConfig.getShowSingleVariant2() != StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                    ArrayList<String> optionsToAddAutomatically = new ArrayList<>();
                    // Inside the dialog branch, single-valued option ids are preselected only in
                    // HIDE or PREVIEW mode; in other modes the dialog starts with an empty
                    // selection.
                    if (OptionUtils.hasSingleValueOption(detailedProductResponse.getOptions(), detailedProductResponse.getVariants()) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                        optionsToAddAutomatically.addAll(OptionUtils.getSingleValueOptionIds(detailedProductResponse.getOptions(), detailedProductResponse.getVariants()));
                    }
                    RecentlyPurchasedFragment.showNextOptionDialog(checkoutFragment, orderRequest, detailedProductResponse, optionsToAddAutomatically);
                    return;
                }
                // Every option is single-valued here, so their ids form the full selection and the
                // product is added without asking.
                RecentlyPurchasedFragment.addOptionProductToCart(checkoutFragment, orderRequest, detailedProductResponse, OptionUtils.getSingleValueOptionIds(detailedProductResponse.getOptions(), detailedProductResponse.getVariants()));
                return;
            }
        }
        ErrorParser.parse(response, ResourceStrings.getText(R.string.snackbar_failed_adding_to_cart)).getErrorMessage();
        // The snackbar is kept on the fragment as deleteSnackbar and always uses the fixed
        // failed-adding text.
        checkoutFragment.deleteSnackbar = SnackbarFactory.make(checkoutFragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_failed_adding_to_cart), -1);
        checkoutFragment.deleteSnackbar.show();
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        if (call.isCanceled()) {
            return;
        }
        ErrorLogger.log(th, th);
        // Failures also clear the selection, then show the same snackbar as an unsuccessful reply.
        checkoutFragment.adapter.selectedId = -1L;
        checkoutFragment.adapter.notifyDataSetChanged();
        checkoutFragment.deleteSnackbar = SnackbarFactory.make(checkoutFragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_failed_adding_to_cart), -1);
        checkoutFragment.deleteSnackbar.show();
    }
}
