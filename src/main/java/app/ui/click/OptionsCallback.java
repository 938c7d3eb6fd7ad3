package app.ui.click;

import app.checkout.CartFragment;
import app.model.catalog.Product2;
import app.product.ProductView;
import nl.ixlevik.ixlevik.app.model.CartItem;

import java.util.ArrayList;

/**
 * Receives variant choices made inside a cart row and passes them to the cart manager, then
 * reloads the cart.
 */
public final class OptionsCallback implements ProductView {

    public final CartVariantHolder holder;
    public final CartItem product;

    public OptionsCallback(CartVariantHolder holder, CartItem product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onVariantSelected(Product2.ProductVariant variant, boolean inStock) {
        // no-op
    }

    @Override
    public void onProductUpdated(
            String columnName,
            String variantName,
            ArrayList optionIds,
            ArrayList valueIds,
            ArrayList valueNames
    ) {
        CartFragment parent = holder.parentAdapter.cartState;

        CartItem item = product;
        long id = item.getId();
        item.getQuantity();
        // A reset always sets quantity 1; the item's current quantity is read but not used.
        parent.productDatabase.updateCartItemVariant(id, columnName, variantName, optionIds, valueIds, valueNames, 1, false);
        parent.syncProducts(parent.loadedVariants, parent.loadedGifts);
    }

    @Override
    public void onVariantChanged(Product2.ProductVariant variant, String columnName, String variantName, ArrayList optionIds, ArrayList valueIds, ArrayList valueNames, boolean updatesPrices) {
        CartFragment parent = holder.parentAdapter.cartState;

        CartItem item = product;
        long id = item.getId();
        item.getQuantity();
        // A change uses the chosen variant's minimum order amount, or 1 when no variant is given,
        // and passes true where a reset passes false.
        parent.productDatabase.updateCartItemVariant(
                id, columnName, variantName, optionIds, valueIds, valueNames,
                variant == null ? 1 : variant.getMinOrderAmount(), true);
        // The cart is redrawn from the fragment's already loaded variants and gifts.
        parent.syncProducts(parent.loadedVariants, parent.loadedGifts);
    }
}
