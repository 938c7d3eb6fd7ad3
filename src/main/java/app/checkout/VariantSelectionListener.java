/*
 * Keeps a shared list of selected option ids in step with picks made in the option dialog,
 * replacing one entry per pick.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collections;

import app.model.PromotionsResponse;
import app.model.catalog.Product;

import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

import app.callbacks.VariantChangeCallback;

/**
 * Swaps a chosen option into the running selection; once all options are matched the
 * product is added to the cart, otherwise the options dialog is opened again.
 */
public final class VariantSelectionListener implements VariantChangeCallback {
    public final RecentlyPurchasedFragment checkoutFragment;
    /**
     * Shared with the caller and changed in place, both by sorting and by replacing its contents.
     */
    public final ArrayList<String> selectedProductIds;
    /**
     * The id this pick replaces; remove drops only its first occurrence and leaves the list
     * unchanged when it is absent.
     */
    public final String removedId;
    public final PromotionsResponse.ProductSummary product;
    public final Product requestParams;
    public final AttributeFragment listener;

    public VariantSelectionListener(RecentlyPurchasedFragment checkoutFragment, ArrayList<String> selectedProductIds, String removedId, PromotionsResponse.ProductSummary product, Product requestParams, AttributeFragment listener) {
        this.checkoutFragment = checkoutFragment;
        this.selectedProductIds = selectedProductIds;
        this.removedId = removedId;
        this.product = product;
        this.requestParams = requestParams;
        this.listener = listener;
    }

    @Override
    public final void onOptionSelected(ProductOption productOption) {
        ArrayList<String> newSelection = new ArrayList<>(selectedProductIds);
        newSelection.remove(removedId);
        newSelection.add(productOption.getId());

        Collections.sort(newSelection);
        Collections.sort(selectedProductIds);

        // Lists are compared after sorting, so order does not matter. E.g. selection [a, b] with
        // removed a and picked c gives [b, c] and proceeds, while picking a again gives [a, b] and
        // nothing happens.
        if (!newSelection.equals(selectedProductIds)) {
            selectedProductIds.clear();
            selectedProductIds.addAll(newSelection);

            if (OptionUtils.allOptionsMatched(product.getOptions(), selectedProductIds)) {
                RecentlyPurchasedFragment.addOptionProductToCart(checkoutFragment, requestParams, product, selectedProductIds);
            } else {
                RecentlyPurchasedFragment.showNextOptionDialog(checkoutFragment, requestParams, product, selectedProductIds);
            }
        }
    }

    @Override
    public final void onOptionCleared() {
        // Clearing empties the shared selection and closes the dialog without adding anything.
        selectedProductIds.clear();
        listener.dismiss();
    }
}
