/*
 * Applies a choice made in an AttributeFragment to the VariantAdapter that owns one variant row.
 * onOptionSelected swaps the row's current value id, variantId, for the picked item's id.
 * onOptionCleared resets the selection and refreshes the fragment's own list. Both do nothing when
 * the holder's b() returns -1. Otherwise they change selectedIds in place, refresh the adapter
 * with d() and then report the old and new selection to the ProductView callback.
 */
package app.product.variants;

import app.checkout.AttributeFragment;
import app.model.catalog.Product2;
import app.product.ProductView;
import app.callbacks.VariantChangeCallback;

import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.Collections;

public final class VariantSelectionListener implements VariantChangeCallback {

    public final VariantViewHolder adapter;
    public final String variantId;
    public final AttributeFragment fragment;

    public VariantSelectionListener(VariantViewHolder adapter, String variantId, AttributeFragment fragment) {
        this.adapter = adapter;
        this.variantId = variantId;
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(ProductOption item) {
        // For example, with a selection of [a1, b2], a variantId of a1 and a picked item a3, the
        // new list is [a3, b2]. Picking a1 again gives an equal sorted list, so nothing happens.
        // If variantId is not in the list, the remove does nothing and the item's id is simply
        // appended.
        VariantViewHolder adapter = this.adapter;
        int position = adapter.b();
        if(position != -1) {
            VariantAdapter variantAdapter = adapter.adapter;
            String id = variantId;
            ArrayList<String> previousIds = new ArrayList<>(variantAdapter.selectedIds);
            ArrayList<String> selectedIds = new ArrayList<>(variantAdapter.selectedIds);
            selectedIds.remove(id);
            selectedIds.add(item.getId());
            Collections.sort(selectedIds);
            Collections.sort(variantAdapter.selectedIds);
            if(!selectedIds.equals(variantAdapter.selectedIds)) {
                variantAdapter.selectedIds.clear();
                variantAdapter.selectedIds.addAll(selectedIds);
                variantAdapter.d();
                // The variant is shown only once every option has a value; partial selections only
                // fire onVariantChanged.
                if(variantAdapter.hasVariantSelection()) {
                    Product2.ProductVariant variant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, variantAdapter.selectedIds);
                    // Unlike VariantAdapter.selectVariants, this path passes false to both
                    // callbacks.
                    variantAdapter.callback.onVariantSelected(variant == null ? null : variant, false);
                }
                Product2.ProductVariant previousVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, previousIds);
                String previousId = previousVariant == null ? "" : previousVariant.getId();
                ArrayList currentIds = variantAdapter.selectedIds;
                Product2.ProductVariant currentVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, currentIds);
                String currentId = currentVariant != null ? currentVariant.getId() : "";
                Product2.ProductVariant changedVariant = currentVariant == null ? null : currentVariant;
                ProductView callback = variantAdapter.callback;
                ArrayList newIds = variantAdapter.selectedIds;
                ArrayList availableVariants = variantAdapter.getAvailableVariants();
                callback.onVariantChanged(changedVariant, previousId, currentId, previousIds, newIds, availableVariants, false);
            }
        }
    }

    @Override
    public final void onOptionCleared() {
        VariantViewHolder adapter = this.adapter;
        int position = adapter.b();
        if(position != -1) {
            VariantAdapter variantAdapter = adapter.adapter;
            ArrayList<String> previousIds = new ArrayList<>(variantAdapter.selectedIds);
            variantAdapter.selectedIds.clear();
            if(OptionUtils.hasSingleValueOption(variantAdapter.products, variantAdapter.selectedVariantIds)
                    && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE
                    || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                variantAdapter.selectedIds.addAll(OptionUtils.getSingleValueOptionIds(variantAdapter.products, variantAdapter.selectedVariantIds));
            }

            variantAdapter.d();
            // The position from b() indexes visibleItems, which the clear does not change.
            Product2.ProductOption option = (Product2.ProductOption) variantAdapter.visibleItems.get(position);
            // Rebuilds the fragment's items with no value chosen and marks which of them are
            // active, then notifies the fragment's adapter.
            ArrayList options = OptionUtils.toOptionItems(option, (String)null, variantAdapter.selectedVariantIds);
            OptionUtils.updateAllActiveStates(options, variantAdapter.selectedVariantIds, variantAdapter.displayMode);
            AttributeFragment fragment = this.fragment;
            fragment.items.clear();
            fragment.items.addAll(options);
            fragment.adapter.notifyDataSetChanged();
            Product2.ProductVariant previousVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, previousIds);
            String previousId = previousVariant == null ? "" : previousVariant.getId();
            ArrayList currentIds = variantAdapter.selectedIds;
            Product2.ProductVariant currentVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, currentIds);
            String currentId = currentVariant != null ? currentVariant.getId() : "";
            ProductView callback = variantAdapter.callback;
            ArrayList newIds = variantAdapter.selectedIds;
            ArrayList availableVariants = variantAdapter.getAvailableVariants();
            // A clear reports only through onProductUpdated; onVariantSelected and
            // onVariantChanged are not called.
            callback.onProductUpdated(previousId, currentId, previousIds, newIds, availableVariants);
            // The fragment is closed only in full-width mode, which is display mode 2; otherwise
            // it stays open showing the refreshed items.
            if(variantAdapter.fullWidth) {
                fragment.dismiss();
            }
        }
    }
}
