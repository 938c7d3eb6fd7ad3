/*
 * Handles two ProductFragment buttons chosen by action. Action 0 checks out the chosen options
 * through addToCartFromList; any other value shares the product link. Both do nothing while the
 * fragment has no product loaded.
 */
package app.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.content.Toaster;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.PaymentFlow;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.product.variants.VariantAdapter;

public final class ProductCardCheckoutListener implements View.OnClickListener {
    public final ProductFragment owner;

    public final Context context;

    public final int action;

    public ProductCardCheckoutListener(final ProductFragment owner, final Context context, final int action) {
        this.action = action;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                if (this.owner.product != null) {
                    // Blocks checkout only when the adapter has products and variant ids but no
                    // complete selection; e.g. selectable variants Size and Color give the
                    // please_select text followed by ": Size, Color".
                    if (!this.owner.variantAdapter.products.isEmpty() && !this.owner.variantAdapter.selectedVariantIds.isEmpty() && !this.owner.variantAdapter.hasVariantSelection()) {
                        // User hasn't selected variant
                        Toaster.make(this.context, ResourceStrings.getText(R.string.please_select) + ": " + TextUtils.join(", ", this.owner.variantAdapter.getSelectableVariants())).show();
                    } else {
                        final VariantAdapter adapter = this.owner.variantAdapter;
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
