/*
 * Lists delivery options for an order, one OptionValueViewHolder per entry in items, each showing
 * the option's label and its current value. The value comes from looking up the option's payload
 * among its select-box values, or from the option's name when there is no payload. A startup
 * setting can hide the value area for options with exactly one choice.
 */
package app.ui.click;

import app.filtercache.AppCache;
import app.model.checkout.PurchaseOrder;
import A0.M_2;
import A0.p0_2;
import callbacks.ClickCallback;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import nl.ixlevik.ixlevik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class OptionsAdapter extends M_2 {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    public ArrayList<PurchaseOrder.DeliveryMethod.DeliveryOption> items;
    public ClickCallback listener;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is a hash of the key, type string, name and label, so two options with equal
        // values in all four fields get the same id.
        return Objects.hash(((PurchaseOrder.DeliveryMethod.DeliveryOption) this.items.get(i)).getKey(), ((PurchaseOrder.DeliveryMethod.DeliveryOption) this.items.get(i)).getType().type(), ((PurchaseOrder.DeliveryMethod.DeliveryOption) this.items.get(i)).getName(), ((PurchaseOrder.DeliveryMethod.DeliveryOption) this.items.get(i)).getLabel());
    }

    @Override
    public final void onBindViewHolder(p0_2 viewHolder, int i) {
        String str;
        OptionValueViewHolder optionValueViewHolder = (OptionValueViewHolder) viewHolder;
        PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption = (PurchaseOrder.DeliveryMethod.DeliveryOption) optionValueViewHolder.adapter.items.get(i);
        String label = deliveryOption.getLabel();
        optionValueViewHolder.titleText.setText(label);
        // With a payload, the value shown is the name of the first select-box value whose id
        // equals it. When nothing matches or the list is null, valueText gets null.
        if (deliveryOption.getPayload() != null) {
            String payload = deliveryOption.getPayload();
            str = null;
            if (deliveryOption.getSelectBoxValues() != null) {
                Iterator<PurchaseOrder.DeliveryMethod.DeliveryOption.SelectBoxValue> iterator = deliveryOption.getSelectBoxValues().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        PurchaseOrder.DeliveryMethod.DeliveryOption.SelectBoxValue next = iterator.next();
                        if (next.getId().equals(payload)) {
                            str = next.getName();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            optionValueViewHolder.valueText.setText(str);
        } else {
            optionValueViewHolder.valueText.setText(deliveryOption.getName());
        }
        // Hidden (8, GONE) only when the order-page setting is on and the option has exactly one
        // select-box value. With two values, or a null list, it stays VISIBLE (0).
        int visibility = AppCache.getStartupSettings().getOrderPage().isHideDeliveryOptionsWithOneValue() && deliveryOption.getSelectBoxValues() != null && deliveryOption.getSelectBoxValues().size() == 1 ? 8 : 0;
        optionValueViewHolder.optionsContainer.setVisibility(visibility);
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated from option_value_item with attach set to false, leaving attachment to the
        // caller.
        return new OptionValueViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_value_item, viewGroup, false));
    }
}
