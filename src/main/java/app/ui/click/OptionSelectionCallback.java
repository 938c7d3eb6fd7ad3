/*
 * Makes the same payload update as OptionClearCallback but talks to a DeliveryMethodAdapter
 * directly, with no guard on a holder. After a selection it may show the option dialog again.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.app.model.ProductOption;
import app.model.checkout.PurchaseOrder;
import app.callbacks.VariantChangeCallback;

public final class OptionSelectionCallback implements VariantChangeCallback {
    public final DeliveryMethodAdapter owner;
    public final PurchaseOrder.DeliveryMethod.DeliveryOption option;
    public final PurchaseOrder.DeliveryMethod optionGroup;

    public OptionSelectionCallback(DeliveryMethodAdapter deliveryMethodAdapter, PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption, PurchaseOrder.DeliveryMethod deliveryMethod) {
        owner = deliveryMethodAdapter;
        option = deliveryOption;
        optionGroup = deliveryMethod;
    }

    @Override 
    public void onOptionCleared() {
        option.setPayload(null);
        owner.toggleOption(option, optionGroup, true);
    }

    @Override 
    public void onOptionSelected(ProductOption productOption) {
        option.setPayload(productOption.getId());
        owner.toggleOption(option, optionGroup, false);
        // When the group still has an option without a selection, the adapter's option dialog is
        // shown again for the same group. The payload is set before toggleOption runs, so the
        // change is already stored by then.
        if (optionGroup.isAllOptionsSelected()) {
            return;
        }
        DeliveryMethodAdapter.showOptionDialog(owner, optionGroup);
    }
}
