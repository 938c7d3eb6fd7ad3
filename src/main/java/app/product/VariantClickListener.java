/*
 * Handles clicks on ProductDetailFragment, chosen by the action code fixed at construction, and
 * does nothing while the product is null. Adding and buying use fragment.selectedOptions and
 * selectedVariants. When options and variants exist and OptionUtils.allOptionsMatched fails,
 * showOptionsDialog asks for the rest instead. The default action builds the HTML description and
 * shows it in an HtmlDescriptionFragment.
 */
package app.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.content.AnalyticsLogger;
import app.content.AppNavigator;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import app.content.Toaster;
import app.checkout.HtmlDescriptionFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

/**
 * Click handler for ProductDetailFragment.
 * action = 0 → add to cart, or register a stock notification
 * action = 1 → addToCartFromList with the selected variants
 * action = 2 → shareProductLink
 * other → show the HTML description
 */
public final class VariantClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailFragment fragment;
    public final Context context;

    public VariantClickListener(ProductDetailFragment fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(android.view.View view) {
        ProductDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if (fragment.product != null) {
                    // Stock notification comes first: when it is enabled and every variant is out
                    // of stock, nothing is added. A signed-in user's request is logged with the
                    // product id and name and confirmed by a toast, and other users are sent to
                    // login.
                    if (StoreConfig.isBackInStockNotifications2() && OptionUtils.allVariantsOutOfStock(fragment.product.getVariants(), true)) {
                        if (PreferenceStore.isLoggedIn()) {
                            Bundle paramsXI = new Bundle();
                            paramsXI.putString("item_id", String.valueOf(fragment.product.getId()));
                            paramsXI.putString("item_name", fragment.product.getName());
                            AnalyticsLogger.logEvent(context, "notify_when_in_stock", paramsXI);
                            Toaster.make(context, ResourceStrings.getText(2131886684)).show();
                        } else {
                            AppNavigator.openLogin(context);
                        }
                    } else if (fragment.selectedOptions.isEmpty() || fragment.variants.isEmpty() || OptionUtils.allOptionsMatched(fragment.selectedOptions, fragment.selectedVariants)) {
                        // A copy of selectedVariants is passed, so later changes to the fragment's
                        // list do not reach it.
                        fragment.addToCart(new ArrayList<>(fragment.selectedVariants));
                    } else {
                        // Called with false here and with true from action 1.
                        fragment.showOptionsDialog(context, fragment.selectedVariants, false);
                    }
                }
                return;
            case 1:
                if (fragment.product != null) {
                    if (!fragment.selectedOptions.isEmpty() && !fragment.variants.isEmpty() && !OptionUtils.allOptionsMatched(fragment.selectedOptions, fragment.selectedVariants)) {
                        fragment.showOptionsDialog(context, fragment.selectedVariants, true);
                    } else {
                        // The selections are copied in the same way; the flag is true only when
                        // the payment flow equals the checkout sheet kit constant.
                        fragment.addToCartFromList(context, new ArrayList<>(fragment.selectedVariants), StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT);
                    }
                }
                return;
            case 2:
                if (fragment.product != null) {
                    fragment.shareProductLink(context);
                }
                return;
            default:
                // Open description dialog
                if (fragment.product != null) {
                    // The HTML reaches the dialog as the htmlText argument, and a
                    // DescriptionDialogHolder links the dialog back to this fragment.
                    String htmlText = fragment.product.getHTMLDescriptionFormatted(context, 0);
                    HtmlDescriptionFragment descriptionDialog = new HtmlDescriptionFragment();
                    Bundle argsQX = new Bundle();
                    argsQX.putString("htmlText", htmlText);
                    descriptionDialog.setArguments(argsQX);
                    descriptionDialog.dataSource = new DescriptionDialogHolder(fragment, descriptionDialog);
                    m0.M_2 fragmentManager = fragment.F();
                    m0.a_2 transaction = new m0.a_2(fragmentManager);
                    transaction.f(0, descriptionDialog, HtmlDescriptionFragment.class.getSimpleName(), 1);
                    transaction.e(true);
                }
        }
    }
}
