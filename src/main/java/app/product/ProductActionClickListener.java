/*
 * Runs one product-page button, chosen by the action code fixed at construction. Each click reads
 * the owner fragment's loaded product and the selections in its variant adapter. Action 0 either
 * handles a back-in-stock request, warns about missing options, or writes one unit to the local
 * cart database, then refreshes both badge displays and shows a snackbar. Action 1 applies the
 * same option check before handing the purchase to the owner.
 */
package app.product;

import messagebar.MessageBar;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import app.model.catalog.Product2;
import app.content.AnalyticsLogger;
import app.content.AppNavigator;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import app.content.SnackbarFactory;
import app.content.Toaster;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.PaymentFlow;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.product.variants.VariantAdapter;

/**
 * The buttons of ProductFragment2: 0 adds one item to the cart (or asks for a back-in-stock
 * notice), 1 buys through addToCartFromList, any other value shares the product.
 */
public final class ProductActionClickListener implements View.OnClickListener {
    /**
     * Supplies the product, variant adapter, database helper, cart manager, callback activity and
     * coordinator layout, and receives the snackbar that is shown.
     */
    public final ProductFragment2 owner;

    public final Context context;

    public final int action;

    public ProductActionClickListener(final ProductFragment2 owner, final Context context, final int action) {
        this.action = action;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        // Every action is ignored until the product has loaded.
        if (this.owner.product == null) {
            return;
        }
        final VariantAdapter adapter = this.owner.optionsAdapter;
        switch (this.action) {
            case 0:
                // The back-in-stock branch is checked before the option check, so when the setting
                // is on and every variant is out of stock, no item is added.
                if (StoreConfig.isBackInStockNotifications2() && OptionUtils.allVariantsOutOfStock(this.owner.product.getVariants(), true)) {
                    // A guest is only sent to login; the analytics event and the confirmation
                    // happen only for a logged-in customer.
                    if (!PreferenceStore.isLoggedIn()) {
                        AppNavigator.openLogin(this.context);
                    } else {
                        final Bundle notifyBundle = new Bundle();
                        notifyBundle.putString("item_id", String.valueOf(this.owner.product.getId()));
                        notifyBundle.putString("item_name", this.owner.product.getName());
                        AnalyticsLogger.logEvent(this.context, "notify_when_in_stock", notifyBundle);
                        Toaster.make(this.context, ResourceStrings.getText(R.string.receive_when_in_stock)).show();
                    }
                } else if (!adapter.products.isEmpty() && !adapter.selectedVariantIds.isEmpty() && !adapter.hasVariantSelection()) {
                    // The prompt joins the selectable variant names, so names "Size" and "Colour"
                    // give the please_select text, then ": Size, Colour".
                    Toaster.make(this.context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", adapter.getSelectableVariants())).show();
                } else {
                    // A null variant means no match for the selected options, so the item is
                    // stored with an empty variant id and a zero tax rate.
                    final Product2.ProductVariant variant = OptionUtils.findVariantByOptions(adapter.selectedVariantIds, adapter.selectedIds);
                    final String variantId = variant == null ? "" : variant.getId();
                    final double vat = variant == null ? 0.0 : variant.getTaxRate();
                    // The cart line is keyed by product id, variant id and selected option ids, so
                    // the same product with other options becomes a separate line.
                    CartItem item = this.owner.databaseHelper.findCartItem(this.owner.product.getId(), variantId, adapter.selectedIds);
                    if (item != null) {
                        // An existing line grows by one, so quantity 2 becomes 3.
                        this.owner.databaseHelper.updateCartQuantity(this.owner.product.getId(), variantId, adapter.selectedIds, item.getQuantity() + 1, true);
                    } else {
                        // A new line starts at quantity 1, with the tax rate taken from the
                        // matched variant.
                        this.owner.databaseHelper.addConfigurableToCart(this.owner.product, variantId, adapter.selectedIds, adapter.getAvailableVariants(), vat, 1);
                    }
                    // Both counts are read back after the write, so the badges include this add.
                    this.owner.cartManager.setBadgeCounts(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                    ((MainActivity) this.owner.callback).updateMenuBadges(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                    // The snackbar's action opens the cart the item was added to.
                    final MessageBar snackbar = SnackbarFactory.make(this.owner.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), -1);
                    snackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), view -> ((MainActivity) this.owner.callback).openCart());
                    // The owner keeps a reference to the snackbar it is showing.
                    this.owner.snackbar = snackbar;
                    snackbar.show();
                }
                break;
            case 1:
                // Same option rule as action 0, but without the back-in-stock check.
                if (!adapter.products.isEmpty() && !adapter.selectedVariantIds.isEmpty() && !adapter.hasVariantSelection()) {
                    Toaster.make(this.context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", adapter.getSelectableVariants())).show();
                } else {
                    // The last argument is true only when the configured payment flow is the
                    // Shopify checkout sheet.
                    this.owner.addToCartFromList(this.context, adapter.selectedIds, StoreConfig.getPaymentFlow2() == PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT);
                }
                break;
            default:
                // Every action code other than 0 and 1 shares the product link.
                this.owner.shareProductLink(this.context);
                break;
        }
    }
}
