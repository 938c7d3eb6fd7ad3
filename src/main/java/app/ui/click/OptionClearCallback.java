/*
 * Handles a clear or a choice for one delivery option inside a delivery method. It stores the
 * chosen product option's id, or null, as the option's payload. It then reports the change to the
 * holder's adapter through toggleOption, with true for a clear and false for a selection.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.app.model.ProductOption;
import app.model.checkout.PurchaseOrder;
import app.callbacks.VariantChangeCallback;

public final class OptionClearCallback implements VariantChangeCallback {
    public final DeliveryMethodViewHolder owner;

    public final PurchaseOrder.DeliveryMethod.DeliveryOption option;

    public final PurchaseOrder.DeliveryMethod optionGroup;

    public OptionClearCallback(DeliveryMethodViewHolder deliveryOptionViewHolder, PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption, PurchaseOrder.DeliveryMethod deliveryMethod) {
        owner = deliveryOptionViewHolder;
        option = deliveryOption;
        optionGroup = deliveryMethod;
    }

    @Override 
    public void onOptionCleared() {
        // Both handlers do nothing while owner.b() returns -1.
        if (owner.b() == -1) {
            return;
        }
        option.setPayload(null);
        owner.adapter.toggleOption(option, optionGroup, true);
    }

    @Override 
    public void onOptionSelected(ProductOption productOption) {
        if (owner.b() == -1) {
            return;
        }
        option.setPayload(productOption.getId());
        owner.adapter.toggleOption(option, optionGroup, false);
    }
}
