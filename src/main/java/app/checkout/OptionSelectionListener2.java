/*
 * Variant-picker callback for the gift products screen. On each selection it replaces the
 * previously chosen option id with the new one in the shared selectedIds list. If the set of ids
 * changed, it adds the item to the cart when every option is matched, or reopens the option dialog
 * otherwise. Clearing empties the list and dismisses the attribute sheet.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.VariantChangeCallback;

import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

public final class OptionSelectionListener2 implements VariantChangeCallback {
    public final ArrayList selectedIds;
    public final String currentId;
    public final CartItem item;
    public final AttributeFragment attributeFragment;
    public final GiftProductsFragment fragment;

    public OptionSelectionListener2(GiftProductsFragment fragment, ArrayList selectedIds, String currentId, CartItem item, AttributeFragment attributeFragment) {
        this.fragment = fragment;
        this.selectedIds = selectedIds;
        this.currentId = currentId;
        this.item = item;
        this.attributeFragment = attributeFragment;
    }

    @Override
    public final void onOptionSelected(ProductOption productOption) {
        // Works on a copy, so the shared list is only changed when the selection actually differs.
        // remove drops only the first occurrence of currentId.
        ArrayList updatedIds = new ArrayList(selectedIds);
        updatedIds.remove(currentId);
        updatedIds.add(productOption.getId());
        Collections.sort(updatedIds);
        // Sorting both lists makes the equals check ignore order; note that this sorts the
        // caller's list in place. For example, with [a, b] and currentId b, picking b again gives
        // [a, b], which is equal, so nothing happens.
        Collections.sort(selectedIds);
        if (!updatedIds.equals(selectedIds)) {
            // The list is updated in place, so any holder of selectedIds sees the new selection.
            selectedIds.clear();
            selectedIds.addAll(updatedIds);
            if (OptionUtils.allOptionsMatched(item.getOptions(), selectedIds)) {
                fragment.addProductToCart(item, selectedIds);
            } else {
                fragment.showOptionDialog(item, selectedIds);
            }
        }
    }

    @Override
    public final void onOptionCleared() {
        selectedIds.clear();
        attributeFragment.dismiss();
    }
}
