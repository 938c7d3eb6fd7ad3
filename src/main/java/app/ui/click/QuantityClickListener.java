/*
 * Handles taps on the minus and plus buttons of a cart variant row: mode 0 lowers the quantity by
 * one, and any other mode raises it by one. Both paths read the CartItem at the holder's position
 * from the parent adapter and change its quantity in place. They refresh the quantity controls,
 * prices and backorder label through CartAdapter's static helpers, then pass the item to
 * CartFragment.updateCartItem. Items with options and variants obey the matched variant's limits.
 */
package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.checkout.CartFragment;
import app.model.catalog.Product2;
import app.product.variants.VariantAdapter;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

import java.util.ArrayList;

public final class QuantityClickListener implements android.view.View.OnClickListener {

    public final int mode;

    public final CartVariantHolder holder;

    public QuantityClickListener(CartVariantHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                // Nothing happens when b() returns -1; otherwise the same value indexes
                // adapter.items.
                if(holder.b() != -1){
                    CartAdapter adapter = holder.parentAdapter;
                    CartItem item = (CartItem) adapter.items.get(holder.b());

                    ArrayList<Product2.ProductOption> productOptions = item.getOptions();

                    CartFragment parent = adapter.cartState;
                    TextView notice = holder.noticeText;
                    TextView remainingStock = holder.helpText;
                    // The holder's stockText is used as price1 and helpText as remainingStock, so
                    // these locals do not share the fields' names.
                    TextView price1 = holder.stockText;
                    TextView price2 = holder.priceText;
                    EditText quantity = holder.quantityInput;
                    TextView buttonAdd = holder.increaseButton;
                    TextView buttonRemove = holder.decreaseButton;
                    int newQuantity = item.getQuantity();
                    Product2.ProductVariant matchedVariant = null;
                    // && binds tighter than ||, so this branch runs for items with options and
                    // variants, or for any item whose quantity minus one is below 1. A plain item
                    // at quantity 1 therefore lands here. With no matched variant, only its
                    // controls are rebound, and it stays at 1.
                    if (productOptions != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty() || newQuantity - 1 < 1) {
                        // A variant is matched only when the options adapter reports a selection.
                        // The selected variant ids and option ids are then looked up through
                        // OptionUtils.
                        if (holder.optionsAdapter.hasVariantSelection()) {
                            VariantAdapter va = holder.optionsAdapter;
                            matchedVariant =
                                    OptionUtils.findVariantByOptions(
                                            va.selectedVariantIds,
                                            va.selectedIds
                                    );
                        }
                        if (matchedVariant != null) {
                            // The limit message is built for the target quantity before any
                            // change, and it is shown even when the decrease is refused.
                            String noticeText = CartAdapter.buildLimitMessage(adapter, matchedVariant, newQuantity - 1);
                            // The decrease happens only while the variant's minimum order amount
                            // is below the current quantity. With a minimum of 2, quantity 3
                            // becomes 2, and quantity 2 stays 2.
                            if (matchedVariant.getMinOrderAmount() < item.getQuantity()) {
                                item.setQuantity(item.getQuantity() - 1);
                                newQuantity = item.getQuantity();
                                CartAdapter.bindQuantityControls(holder.parentAdapter,buttonRemove,buttonAdd,quantity, notice, newQuantity, matchedVariant, true);
                                CartAdapter.bindPrices(adapter, price2, price1, item, matchedVariant);
                                CartAdapter.updateBackorderLabel(adapter,remainingStock, item);
                                parent.updateCartItem(item, matchedVariant); // sync with cart state
                            }
                            CartAdapter.setTextOrHide(adapter,notice, noticeText);
                        } else {
                            // Without a matched variant, the quantity is unchanged and the
                            // controls are rebound with a null variant.
                            newQuantity = item.getQuantity();
                            CartAdapter.bindQuantityControls(holder.parentAdapter,buttonRemove,buttonAdd,quantity, notice, newQuantity, matchedVariant, true);
                        }
                    } else {
                        // Plain items at quantity 2 or more drop by one with no further limit
                        // check and use the single-quantity control binder.
                        item.setQuantity(item.getQuantity() - 1);
                        newQuantity = item.getQuantity();
                        CartAdapter.bindSingleQuantityControls(holder.parentAdapter,buttonRemove, buttonAdd,quantity, notice, newQuantity);
                        CartAdapter.bindPrices(adapter, price2, price1, item, null);
                        CartAdapter.updateBackorderLabel(adapter,remainingStock, item);
                        parent.updateCartItem(item, null); // sync with cart state
                    }
                }
                break;
                
            default:
                if(holder.b() != -1){
                    CartAdapter adapter = holder.parentAdapter;
                    CartItem item = (CartItem) adapter.items.get(holder.b());

                    ArrayList<Product2.ProductOption> productOptions = item.getOptions();

                    CartFragment parent = adapter.cartState;
                    TextView notice = holder.noticeText;
                    TextView remainingStock = holder.helpText;
                    TextView price1 = holder.stockText;
                    TextView price2 = holder.priceText;
                    EditText quantity = holder.quantityInput;
                    TextView buttonAdd = holder.increaseButton;
                    TextView buttonRemove = holder.decreaseButton;
                    int newQuantity = item.getQuantity();
                    Product2.ProductVariant matchedVariant = null;
                    // Unlike the decrease path, this condition tests only for options and
                    // variants.
                    if (productOptions != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty()) {
                        if (holder.optionsAdapter.hasVariantSelection()) {
                            VariantAdapter va = holder.optionsAdapter;
                            matchedVariant = OptionUtils.findVariantByOptions(
                                    va.selectedVariantIds,
                                    va.selectedIds
                            );
                        }
                        if (matchedVariant != null) {
                            // The message is built for the target quantity and shown whether or
                            // not the increase is allowed.
                            String noticeText = CartAdapter.buildLimitMessage(adapter, matchedVariant, newQuantity + 1);
                            // ------------------------------------------------------------
                            //  Increase only while below the max order amount (backorder)
                            //  or below stock and max order amount (no backorder)
                            // ------------------------------------------------------------

                            if ((matchedVariant.getMaxOrderAmount() > item.getQuantity() && matchedVariant.isBackorder())
                                    || (Math.min(matchedVariant.getInStock(), matchedVariant.getMaxOrderAmount()) > item.getQuantity() && !matchedVariant.isBackorder())) {
                                // Example without backorder: in stock 5, max order 10 and quantity
                                // 4 give a minimum of 5, which is above 4, so the quantity becomes
                                // 5. At 5 the next tap is refused. With backorder, stock is
                                // ignored and only the max order of 10 limits.
                                item.setQuantity(item.getQuantity() + 1);
                                newQuantity = item.getQuantity();
                                CartAdapter.bindQuantityControls(holder.parentAdapter,buttonRemove,buttonAdd,quantity, notice, newQuantity, matchedVariant, true);
                                // The same limit is tested again on the new quantity. Focus moves
                                // to the quantity field, with the cursor at its end, only while
                                // another increase would still be allowed.
                                if ((matchedVariant.getMaxOrderAmount() > item.getQuantity() && matchedVariant.isBackorder())
                                        || (Math.min(matchedVariant.getInStock(), matchedVariant.getMaxOrderAmount()) > item.getQuantity() && !matchedVariant.isBackorder())) {
                                    quantity.requestFocus();
                                    quantity.setSelection(quantity.getText().length());
                                }
                                CartAdapter.bindPrices(adapter, price2, price1, item, matchedVariant);
                                CartAdapter.updateBackorderLabel(adapter,remainingStock, item);
                                parent.updateCartItem(item, matchedVariant); // sync with cart state
                            }
                            CartAdapter.setTextOrHide(adapter,notice, noticeText);
                        } else {
                            // As in the decrease path, no matched variant leaves the quantity as
                            // it is.
                            newQuantity = item.getQuantity();
                            CartAdapter.bindQuantityControls(holder.parentAdapter,buttonRemove,buttonAdd,quantity, notice, newQuantity, matchedVariant, true);
                        }
                    } else {
                        // Plain items are raised by one with no stock or order-limit check. The
                        // quantity field always takes focus, with the cursor at its end.
                        item.setQuantity(item.getQuantity() + 1);
                        newQuantity = item.getQuantity();
                        CartAdapter.bindSingleQuantityControls(holder.parentAdapter,buttonRemove, buttonAdd,quantity, notice, newQuantity);
                        quantity.requestFocus();
                        quantity.setSelection(quantity.getText().length());
                        CartAdapter.bindPrices(adapter, price2, price1, item, null);
                        CartAdapter.updateBackorderLabel(adapter,remainingStock, item);
                        parent.updateCartItem(item, null); // sync with cart state
                    }
                }
        }
    }
}
