/*
 * Reacts to a choice in a variant option dialog by swapping one selected option id in a shared
 * list. It then either adds the matching variant to the cart or asks for the next option.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collections;

import app.model.catalog.Product;
import app.callbacks.VariantChangeCallback;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import app.model.PromotionsResponse;

public final class OptionSelectionListener implements VariantChangeCallback {

    public final ProductsListFragment fragment;
    public final ArrayList items;
    public final String itemId;
    public final PromotionsResponse.ProductSummary variant;
    public final Product optionData;
    public final AttributeFragment dialog;

    public OptionSelectionListener(ProductsListFragment fragment, ArrayList items, String itemId, PromotionsResponse.ProductSummary variant, Product optionData, AttributeFragment dialog) {
        this.fragment = fragment;
        this.items = items;
        this.itemId = itemId;
        this.variant = variant;
        this.optionData = optionData;
        this.dialog = dialog;
    }

    @Override
    public final void onOptionSelected(ProductOption option) {
        // The new list is built on a copy: the first occurrence of itemId is removed and the new
        // id appended. Both lists are then sorted so order does not affect the comparison, which
        // means the elements must be mutually comparable or sort throws.
        ArrayList temp = new ArrayList<>(items);
        temp.remove(itemId);
        temp.add(option.getId());
        Collections.sort(temp);
        Collections.sort(items);

        // Example: items [a, b], itemId b and new id c give [a, c]. That differs, so items becomes
        // [a, c] in place. Picking b again gives [a, b], and nothing happens.
        if (!temp.equals(items)) {
            items.clear();
            items.addAll(temp);

            // Once every option of the variant is matched, the variant is added to the cart.
            // Otherwise the picker opens for the next option with the updated list.
            if (OptionUtils.allOptionsMatched(variant.getOptions(), items))
                ProductsListFragment.addVariantToCart(fragment, optionData, variant, items);
            else
                ProductsListFragment.showNextOptionPicker(fragment, optionData, variant, items);
        }
    }

    /**
     * Reset clears every choice in place, so holders of this list see it empty, then dismisses
     * the dialog.
     */
    @Override
    public final void onOptionCleared() {
        items.clear();

        dialog.dismiss();
    }
}
