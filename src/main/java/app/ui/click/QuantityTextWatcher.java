/*
 * Applies a quantity typed into a cart variant row. Only afterTextChanged acts: it reads the
 * CartItem at the holder's position and parses the trimmed text. For items with options, variants
 * and a matched variant, it sets the quantity, rebinds the controls, prices and backorder label,
 * syncs CartFragment and shows the limit message.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;

import app.checkout.CartFragment;
import app.content.UrlUtils;
import app.model.catalog.Product2;
import app.product.variants.VariantAdapter;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

import java.util.ArrayList;

/**
 * Watches manual text changes in the quantity field and syncs
 * with cart state and the decrease/increase buttons state
 */
public final class QuantityTextWatcher implements TextWatcher {
    public final CartVariantHolder holder;

    public QuantityTextWatcher(CartVariantHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s, int start, int count, int after
    ) {
        // Nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Nothing happens when b() returns -1.
        if (holder.b() != -1) {

            CartAdapter adapter = holder.parentAdapter;
            CartItem item = (CartItem) adapter.items.get(holder.b());

            // When parseIntOrNull yields null, the method returns before any change.
            Integer newQty = UrlUtils.parseIntOrNull(s.toString().trim());
            if(newQty == null){
                return;
            }

            ArrayList<Product2.ProductOption> productOptions = item.getOptions();

            // ------------------------------------------------------------
            // Variant-only logic
            // ------------------------------------------------------------
            if (productOptions == null
                    || item.getOptions().isEmpty()
                    || item.getVariants() == null
                    || item.getVariants().isEmpty()) {
                // Plain items are ignored, so quantities typed for them are not stored by this
                // watcher.
                return;
            }

            Product2.ProductVariant matchedVariant = null;

            if (holder.optionsAdapter.hasVariantSelection()) {
                VariantAdapter va = holder.optionsAdapter;
                matchedVariant =
                        OptionUtils.findVariantByOptions(
                                va.selectedVariantIds,
                                va.selectedIds
                        );
            }

            // Without a matched variant, the typed value is also ignored.
            if (matchedVariant == null) return;

            // The typed value is stored as is, with no clamp against the variant's limits in this
            // method. Typing 12 sets quantity 12, and the limit message below is built from that
            // same 12.
            item.setQuantity(newQty);

            // ------------------------------------------------------------
            // SYNC UI WITH NEW QUANTITY
            // ------------------------------------------------------------
            CartAdapter.bindQuantityControls(holder.parentAdapter,
                    holder.decreaseButton,
                    holder.increaseButton,
                    holder.quantityInput,
                    holder.noticeText,
                    item.getQuantity(),
                    matchedVariant, false);
            // Prices and the backorder label follow the stored quantity. The control binder above
            // receives false as its last argument, where the click listener passes true.
            CartAdapter.bindPrices(adapter, holder.priceText, holder.stockText, item, matchedVariant);
            CartAdapter.updateBackorderLabel(adapter,holder.helpText, item);

            CartFragment parent = adapter.cartState;
            parent.updateCartItem(item, matchedVariant); // sync with cart state

            // ------------------------------------------------------------
            // NOTICE
            // ------------------------------------------------------------
            String noticeText = CartAdapter.buildLimitMessage(adapter, matchedVariant, newQty);
            // The message is built from the parsed value, which equals the stored quantity.
            CartAdapter.setTextOrHide(adapter,holder.noticeText, noticeText);
        }
    }
}
