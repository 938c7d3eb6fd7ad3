/*
 * Handles three ProductFragment6 buttons chosen by action, each doing nothing until a product is
 * loaded. Action 0 either asks for a back-in-stock notice or adds the selected variant to the
 * local cart and confirms with a snackbar. Action 1 checks out the selected options through
 * addToCartFromList. Any other value shares the product link. Both cart paths first block an
 * incomplete variant selection using the fragment's VariantAdapter.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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

import java.util.ArrayList;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final ProductFragment6 owner;

    public final Context context;

    public final int action;

    public ProductDetailClickListener(final ProductFragment6 owner, final Context context, final int action) {
        this.action = action;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                if (this.owner.product != null) {
                    // With back-in-stock notifications enabled and every variant reported out of
                    // stock, the button asks for a notice instead of adding to cart; guests are
                    // sent to login first.
                    if (StoreConfig.isBackInStockNotifications2() && OptionUtils.allVariantsOutOfStock(this.owner.product.getVariants(), true)) {
                        // Request notification when product comes back in stock
                        if (!PreferenceStore.isLoggedIn()) {
                            // Open login page if not logged in
                            AppNavigator.openLogin(this.context);
                        } else {
                            // Log the request and confirm it to the customer
                            final Bundle notifyBundle = new Bundle();
                            // The analytics event carries the product id as a string and the
                            // product name.
                            notifyBundle.putString("item_id", String.valueOf(this.owner.product.getId()));
                            notifyBundle.putString("item_name", this.owner.product.getName());
                            AnalyticsLogger.logEvent(this.context, "notify_when_in_stock", notifyBundle);

                            Toaster.make(this.context, ResourceStrings.getText(R.string.receive_when_in_stock)).show();
                        }
                    } else {
                        // Blocks only when the adapter has products and variant ids but no
                        // complete selection; the toast lists the selectable variant names joined
                        // by commas.
                        if (!this.owner.variantsAdapter.products.isEmpty() && !this.owner.variantsAdapter.selectedVariantIds.isEmpty() && !this.owner.variantsAdapter.hasVariantSelection()) {
                            // User hasn't selected variant
                            Toaster.make(this.context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", this.owner.variantsAdapter.getSelectableVariants())).show();
                        } else {
                            // Add default or selected variant to cart
                            final VariantAdapter adapter = this.owner.variantsAdapter;
                            final ArrayList selectedOptions = adapter.selectedIds;
                            // Looks up the variant whose options match the selection; null means
                            // no variant matched.
                            final Product2.ProductVariant variant = OptionUtils.findVariantByOptions(adapter.selectedVariantIds, selectedOptions);
                            // With no matching variant the cart row uses an empty variant id and a
                            // 0.0 tax rate.
                            final String variantId = variant == null ? "" : variant.getId();
                            final double vat = variant == null ? 0.0 : variant.getTaxRate();
                            // A cart row is identified by product id, variant id and selected
                            // options together.
                            CartItem item = this.owner.databaseHelper.findCartItem(this.owner.product.getId(), variantId, selectedOptions);
                            if (item != null) {
                                // An existing row is incremented instead of duplicated, e.g.
                                // quantity 2 becomes 3.
                                this.owner.databaseHelper.updateCartQuantity(this.owner.product.getId(), variantId, selectedOptions, (item.getQuantity() + 1), true);
                            } else {
                                // A new row starts at quantity 1 and also stores the adapter's
                                // available variants and the tax rate.
                                this.owner.databaseHelper.addConfigurableToCart(this.owner.product, variantId, selectedOptions, this.owner.variantsAdapter.getAvailableVariants(), vat, 1);
                            }
                            // Counts are read after the write so the badges include the added
                            // item.
                            this.owner.cartManager.setBadgeCounts(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());
                            ((MainActivity) this.owner.callback).updateMenuBadges(this.owner.databaseHelper.getWishlistCount(), this.owner.databaseHelper.getShoppingCartQuantity());

                            // Confirm with a snackbar that carries an action
                            final MessageBar snackbar = SnackbarFactory.make(this.owner.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_item_added_to_cart), Snackbar.LENGTH_SHORT);
                            // The snackbar action uses ProductToggleClickListener action 2, which
                            // calls navigateBack on the activity.
                            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_open), new ProductToggleClickListener(this.owner, 2));
                            // Stored on the fragment so it can reach the snackbar shown last.
                            this.owner.snackbar = snackbar;
                            snackbar.show();
                        }
                    }
                }
                break;
            case 1:
                if (this.owner.product != null) {
                    if (!this.owner.variantsAdapter.products.isEmpty() && !this.owner.variantsAdapter.selectedVariantIds.isEmpty() && !this.owner.variantsAdapter.hasVariantSelection()) {
                        // User hasn't selected variant
                        Toaster.make(this.context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", this.owner.variantsAdapter.getSelectableVariants())).show();
                    } else {
                        final VariantAdapter adapter = this.owner.variantsAdapter;
                        // The last argument is true only when the configured payment flow is
                        // SHOPIFY_CHECKOUT_SHEET_KIT.
                        this.owner.addToCartFromList(this.context, adapter.selectedIds, StoreConfig.getPaymentFlow2() == PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT);
                    }
                }
                break;
            default:
                if (this.owner.product != null) {
                    // Share product
                    this.owner.shareProductLink(this.context);
                }
                break;
        }
    }

}
