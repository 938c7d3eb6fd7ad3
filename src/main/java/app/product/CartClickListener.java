/*
 * Handles three click actions on ProductFragment3, chosen by the action code fixed at
 * construction, and does nothing while the fragment's product is null. The add path checks the
 * selection in the fragment's variantAdapter and the quantity through buildQuantityMessage. It
 * then merges into or inserts a cart row through databaseHelper and refreshes both badge sets. The
 * buy path hands the selection to addToCartFromList, and any other code shares the product link.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.AnalyticsLogger;
import app.content.AppNavigator;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import app.content.SnackbarFactory;
import app.content.Toaster;
import nl.ixlevik.ixlevik.app.model.CartItem;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Click handler for ProductFragment3.
 * action = 0 → add to cart, or register a stock notification
 * action = 1 → addToCartFromList with the current selection
 * other → shareProductLink
 */
public final class CartClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases, and every other value
     * shares.
     */
    public final int action;
    public final ProductFragment3 fragment;
    /**
     * Used for toasts, analytics, navigation and the fragment calls that need a Context.
     */
    public final Context context;

    public CartClickListener(ProductFragment3 fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(android.view.View view) {
        ProductFragment3 fragment = this.fragment;
        switch (action) {
            case 0:
                if (fragment.product != null) {
                    // The stock-notification branch is taken only when the setting is on and every
                    // variant is out of stock; in all other cases the item goes to the cart.
                    if (!StoreConfig.isBackInStockNotifications2() || !OptionUtils.allVariantsOutOfStock(fragment.product.getVariants(), true)) {
                        // When the adapter lists variants and has selectable ids but no finished
                        // selection, the toast names the remaining choices and nothing is added.
                        if (!fragment.variantAdapter.products.isEmpty() && !fragment.variantAdapter.selectedVariantIds.isEmpty() && !fragment.variantAdapter.hasVariantSelection()) {
                            Toaster.make(context, ResourceStrings.getText(2131886655) + ": " + TextUtils.join(", ", fragment.variantAdapter.getSelectableVariants())).show();
                        } else {
                            // Only products with both options and variants are checked against
                            // quantity limits; a non-null message from buildQuantityMessage means
                            // the quantity is refused and the click ends here.
                            if (fragment.product.getOptions() != null && !fragment.product.getOptions().isEmpty() && fragment.product.getVariants() != null && !fragment.product.getVariants().isEmpty()) {
                                Product2.ProductVariant matchedVariantAl = null;
                                if (fragment.variantAdapter.hasVariantSelection()) {
                                    matchedVariantAl = OptionUtils.findVariantByOptions(fragment.variantAdapter.selectedVariantIds, fragment.variantAdapter.selectedIds);
                                }
                                if (matchedVariantAl != null) {
                                    String quantityMessageAm = ProductFragment3.buildQuantityMessage(fragment.selectedQuantity, matchedVariantAl);
                                    if (quantityMessageAm != null) {
                                        Toaster.make(context, quantityMessageAm).show();
                                        return;
                                    }
                                }
                            }
                            // Looked up again whatever the selection state; with no match the row
                            // is keyed by an empty variant id and a tax rate of 0.0.
                            Product2.ProductVariant matchedVariantAl = OptionUtils.findVariantByOptions(fragment.variantAdapter.selectedVariantIds, fragment.variantAdapter.selectedIds);
                            String variantId = matchedVariantAl == null ? "" : matchedVariantAl.getId();
                            double taxRate = matchedVariantAl == null ? 0.0 : matchedVariantAl.getTaxRate();
                            // A row with the same product, variant id and selected ids is merged:
                            // 2 already in the cart plus a selected quantity of 3 stores 5.
                            CartItem cartItemAn = fragment.databaseHelper.findCartItem(fragment.product.getId(), variantId, fragment.variantAdapter.selectedIds);
                            if (cartItemAn != null) {
                                fragment.databaseHelper.updateCartQuantity(fragment.product.getId(), variantId, fragment.variantAdapter.selectedIds, cartItemAn.getQuantity() + fragment.selectedQuantity, true);
                            } else {
                                fragment.databaseHelper.addConfigurableToCart(fragment.product, variantId, fragment.variantAdapter.selectedIds, fragment.variantAdapter.getAvailableVariants(), taxRate, fragment.selectedQuantity);
                            }
                            // Counts are read back after the write, so the fragment's badges and
                            // the activity menu both show the new totals.
                            fragment.cartManager.setBadgeCounts(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                            ((MainActivity) fragment.callback).updateMenuBadges(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());
                            MessageBar snackbarAo = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886739), -1);
                            // The snackbar action is ProductButtonListener action 0, which opens
                            // the cart; the snackbar is kept on the fragment.
                            snackbarAo.setAction(ResourceStrings.getText(2131886743), new ProductButtonListener(fragment, 0));
                            fragment.snackbar = snackbarAo;
                            snackbarAo.show();
                        }
                    } else if (!PreferenceStore.isLoggedIn()) {
                        // A stock notice needs a signed-in user, so anonymous users are sent to
                        // login instead.
                        AppNavigator.openLogin(context);
                    } else {
                        // The event carries the product's id and name, and a toast confirms the
                        // request.
                        Bundle paramsPs = new Bundle();
                        paramsPs.putString("item_id", String.valueOf(fragment.product.getId()));
                        paramsPs.putString("item_name", fragment.product.getName());
                        AnalyticsLogger.logEvent(context, "notify_when_in_stock", paramsPs);
                        Toaster.make(context, ResourceStrings.getText(2131886684)).show();
                    }
                }
                return;
            case 1:
                if (fragment.product != null) {
                    // Same incomplete-selection check as the add path, but this path has no
                    // stock-notification branch.
                    if (!fragment.variantAdapter.products.isEmpty() && !fragment.variantAdapter.selectedVariantIds.isEmpty() && !fragment.variantAdapter.hasVariantSelection()) {
                            Toaster.make(context, ResourceStrings.getText(2131886655) + ": " + TextUtils.join(", ", fragment.variantAdapter.getSelectableVariants())).show();
                    } else {
                        // The last argument is true only when StoreConfig's payment flow equals
                        // the checkout sheet kit constant.
                        fragment.addToCartFromList(context, fragment.variantAdapter.selectedIds, StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT);
                    }
                }
                return;
            default:
                if (fragment.product != null) {
                    fragment.shareProductLink(context);
                }
        }
    }
}
