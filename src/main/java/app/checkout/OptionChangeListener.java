/*
 * Reacts to option choices by editing a shared list of selected option ids, swapping the replaced
 * id for the new choice. When the selection really changes, the product is added to the cart if
 * every option is matched. Otherwise the option sheet is reopened with the new selection.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.model.ProductOption;
import app.model.PromotionsResponse;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

import app.callbacks.VariantChangeCallback;

import java.util.ArrayList;
import java.util.Collections;

public final class OptionChangeListener implements VariantChangeCallback {

    public final AttributeFragment listener;
    /**
     * Shared with the caller and changed in place: sorted on every selection, replaced when it
     * changes, cleared on reset.
     */
    public final ArrayList selectedIds;
    public final String removedId;
    public final Product pageData;
    public final PromotionsResponse.ProductSummary product;
    public final WishlistFragment2 host;

    public OptionChangeListener(WishlistFragment2 host, ArrayList selectedIds, String removedId,
                         PromotionsResponse.ProductSummary product, Product pageData,
                         AttributeFragment attributeFragment) {
        this.host = host;
        this.selectedIds = selectedIds;
        this.removedId = removedId;
        this.product = product;
        this.pageData = pageData;
        this.listener = attributeFragment;
    }

    @Override
    public final void onOptionSelected(ProductOption selectedValue) {
        ArrayList<String> newSelections = new ArrayList<>(selectedIds);
        newSelections.remove(removedId);
        newSelections.add(selectedValue.getId());

        // Sorting both lists makes order irrelevant to the comparison. With [b, a], removedId a
        // and choice c, the new list [b, c] differs from [a, b] and is applied. Choosing a again
        // gives [a, b], and nothing happens.
        Collections.sort(newSelections);
        Collections.sort(selectedIds);

        if (!newSelections.equals(selectedIds)) {
            selectedIds.clear();
            selectedIds.addAll(newSelections);
            if (OptionUtils.allOptionsMatched(product.getOptions(), selectedIds)) {
                WishlistFragment2.addToCart(host, pageData, product, selectedIds);
            } else {
                WishlistFragment2.showOptionSheet(host, pageData, product, selectedIds);
            }
        }
    }

    @Override
    public final void onOptionCleared() {
        selectedIds.clear();
        listener.dismiss();
    }
}
