package app.listeners;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collections;

import app.model.catalog.Product2;
import app.product.BaseProductFragment;
import app.product.ProductView;
import app.product.variants.VariantAdapter;
import app.product.variants.VariantGroupViewHolder;
import nl.ixlevik.ixlevik.app.utils.LongPressCallback;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

/**
 * Shared listener; {@code kind} selects the target type. 9 takes a tapped value of one option
 * group of a variant list, 10 to 15 share the product of a product page on a long press of its
 * top bar.
 */
public final class ClickListener implements LongPressCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public ClickListener(Object obj, int i, Object obj2) {
        this.target = obj;
        this.kind = i;
        this.extra = obj2;
    }

    /**
     * Kind 9: swaps this group's value in the adapter's selection for the tapped one, or drops it
     * when the tap left nothing selected, and reports the change as not restored.
     */
    public final void onOptionToggled(String optionId, boolean deselected) {
        VariantGroupViewHolder holder = (VariantGroupViewHolder) this.target;
        // A position of -1 means the holder is no longer bound, so the tap is dropped.
        if (holder.b() == -1) {
            return;
        }
        VariantAdapter adapter = holder.adapter;
        // This is a snapshot of the selection before the tap, kept for the change report;
        // selectedIds below is the working copy.
        ArrayList previousIds = new ArrayList(adapter.selectedIds);
        ArrayList selectedIds = new ArrayList(adapter.selectedIds);
        // This group's currently selected value, if any. Removing it first keeps at most one value
        // per group.
        Product2.ProductOption.ProductOptionValue current = OptionUtils.findMatchingValue((Product2.ProductOption) this.extra, adapter.selectedIds);
        if (current != null) {
            selectedIds.remove(current.getId());
        }
        if (!deselected) {
            selectedIds.add(optionId);
        }
        // Both lists are sorted so that equals compares them as sets of ids. The adapter's list is
        // sorted in place even when nothing changes.
        Collections.sort(selectedIds);
        Collections.sort(adapter.selectedIds);
        // Tapping the value that is already selected leaves the lists equal, so nothing is
        // reported.
        if (!selectedIds.equals(adapter.selectedIds)) {
            // The list is refilled in place, keeping the same list object the adapter holds.
            adapter.selectedIds.clear();
            adapter.selectedIds.addAll(selectedIds);
            adapter.d();
            if (adapter.hasVariantSelection()) {
                adapter.callback.onVariantSelected(OptionUtils.findVariantByOptions(adapter.selectedVariantIds, adapter.selectedIds), false);
            }
            Product2.ProductVariant previousVariant = OptionUtils.findVariantByOptions(adapter.selectedVariantIds, previousIds);
            // A missing variant is reported with an empty id, both before and after the change.
            String previousId = previousVariant == null ? "" : previousVariant.getId();
            Product2.ProductVariant currentVariant = OptionUtils.findVariantByOptions(adapter.selectedVariantIds, adapter.selectedIds);
            String currentId = currentVariant != null ? currentVariant.getId() : "";
            ProductView callback = adapter.callback;
            callback.onVariantChanged(currentVariant, previousId, currentId, previousIds, adapter.selectedIds, adapter.getAvailableVariants(), false);
        }
    }

    @Override
    public final void onLongPress() {
        // Kinds outside 10 to 15 do nothing on a long press.
        switch (this.kind) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // The product pages keep their inflater here; nothing is shared before the product
                // has loaded.
                BaseProductFragment fragment = (BaseProductFragment) this.target;
                if (fragment.product != null) {
                    fragment.shareProductLink(((LayoutInflater) this.extra).getContext());
                }
                return;
            default:
                return;
        }
    }
}
