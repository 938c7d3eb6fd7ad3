/*
 * One click listener serves three product-page buttons, chosen by the action value. Action 0
 * writes the selected product and options into the local cart database, action 1 hands the
 * selection to fragment.addToCartFromList, and any other value shares the product link. Every
 * action does nothing until fragment.product is loaded. Actions 0 and 1 first reject a click when
 * the options adapter has products and variant ids but no variant chosen.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.content.AnalyticsLogger;
import app.content.AppNavigator;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.model.catalog.Product2;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductActionListener2 implements View.OnClickListener {

    public final int action;
    public final ProductFragment5 fragment;
    public final Context context;

    public ProductActionListener2(ProductFragment5 fragment, Context context, int value) {
        this.action = value;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        ProductFragment5 fragment = this.fragment;
        switch(action) {

            case 0:
                // Add to cart
                if (fragment.product != null) {

                    // When back-in-stock notifications are on and all variants are out of stock,
                    // the button becomes a notify request. Logged-out users go to login; others
                    // log an analytics event and get a toast. Nothing is added to the cart.
                    if (StoreConfig.isBackInStockNotifications2() && OptionUtils.allVariantsOutOfStock(fragment.product.getVariants(), true)) {
                        if (!PreferenceStore.isLoggedIn()) {
                            AppNavigator.openLogin(context);
                        } else {
                            Bundle params = new Bundle();
                            params.putString("item_id", String.valueOf(fragment.product.getId()));
                            params.putString("item_name", fragment.product.getName());
                            AnalyticsLogger.logEvent(context, "notify_when_in_stock", params);
                            Toaster.make(context, ResourceStrings.getText(2131886684)).show();
                        }
                    } else if (!fragment.optionsAdapter.products.isEmpty() && !fragment.optionsAdapter.selectedVariantIds.isEmpty() && !fragment.optionsAdapter.hasVariantSelection()) {
                        // The toast lists the selectable variants, joined by commas, after the
                        // resource text.
                        Toaster.make(context, ResourceStrings.getText(2131886655) + ": " + TextUtils.join(", ", fragment.optionsAdapter.getSelectableVariants())).show();
                    } else {
                        // The order-limit check runs only when the product has options and
                        // variants and a variant is selected. Any returned message is shown and
                        // stops the add.
                        if (fragment.product.getOptions() != null && !fragment.product.getOptions().isEmpty() && fragment.product.getVariants() != null && !fragment.product.getVariants().isEmpty()) {
                            Product2.ProductVariant selectedVariant = null;
                            if (fragment.optionsAdapter.hasVariantSelection()) {
                                selectedVariant = OptionUtils.findVariantByOptions(fragment.optionsAdapter.selectedVariantIds,fragment. optionsAdapter.selectedIds);
                            }
                            if (selectedVariant != null) {
                                String errorMessage = ProductFragment5.getOrderLimitMessage(fragment.selectedQuantity, selectedVariant);
                                if (errorMessage != null) {
                                    Toaster.make(context, errorMessage).show();
                                    return;
                                }
                            }
                        }

                        // The variant is looked up again for every product. If none is found, the
                        // id is empty and the tax rate is 0.
                        Product2.ProductVariant selectedVariant = OptionUtils.findVariantByOptions(fragment.optionsAdapter.selectedVariantIds, fragment.optionsAdapter.selectedIds);
                        String variantId = selectedVariant == null ? "" : selectedVariant.getId();
                        double taxRate = selectedVariant == null ? 0 : selectedVariant.getTaxRate();
                        // A cart line matching the product, variant id and selected options is
                        // reused: an existing quantity of 2 plus 3 selected becomes 5. Otherwise a
                        // new configurable line is inserted.
                        CartItem cartItem = fragment.databaseHelper.findCartItem(fragment.product.getId(), variantId, fragment.optionsAdapter.selectedIds);
                        if (cartItem != null) {
                            int newQuantity = cartItem.getQuantity() + fragment.selectedQuantity;
                            fragment.databaseHelper.updateCartQuantity(fragment.product.getId(), variantId, fragment.optionsAdapter.selectedIds, newQuantity, true);
                        } else {
                            fragment.databaseHelper.addConfigurableToCart(fragment.product, variantId, fragment.optionsAdapter.selectedIds, fragment.optionsAdapter.getAvailableVariants(), taxRate, fragment.selectedQuantity);
                        }
                        // Badges are refreshed from the database after the write, both on the cart
                        // manager and in the activity menu.
                        fragment.cartManager.setBadgeCounts(fragment.databaseHelper.getWishlistCount(),  fragment.databaseHelper.getShoppingCartQuantity());
                        ((MainActivity) fragment.callback).updateMenuBadges(fragment.databaseHelper.getWishlistCount(), fragment.databaseHelper.getShoppingCartQuantity());

                        // The snackbar is stored on the fragment before it is shown; its action is
                        // a ProductButtonListener2 in mode 1.
                        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout, 
                                ResourceStrings.getText(2131886739), -1);
                        snackbar.setAction(ResourceStrings.getText(2131886743), new ProductButtonListener2(fragment, 1));
                        fragment.snackbar = snackbar;
                        fragment.snackbar.show();
                    }
                }
                return;

            case 1:
                if (fragment.product != null) {
                    if (!fragment.optionsAdapter.products.isEmpty() && !fragment.optionsAdapter.selectedVariantIds.isEmpty() && !fragment.optionsAdapter.hasVariantSelection()) {
                        Toaster.make(context, ResourceStrings.getText(2131886655) + ": " + TextUtils.join(", ", fragment.optionsAdapter.getSelectableVariants())).show();
                    } else {
                        // True only when the configured payment flow equals the checkout-sheet
                        // constant compared here.
                        boolean useAltFlow = StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT ? true : false;
                        fragment.addToCartFromList(context, fragment.optionsAdapter.selectedIds, useAltFlow);
                    }
                }
                return;

            default:
                // Any action other than 0 or 1 shares the product link.
                if (fragment.product != null) {
                    // Share
                    fragment.shareProductLink(context);
                }
                return;
        }
    }
}
