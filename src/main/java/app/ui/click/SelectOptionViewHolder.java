/*
 * Shows one payment option whose value is picked rather than typed. bindLabel shows the option's
 * name when nothing is chosen. A date option shows the stored payload text directly. Any other
 * option shows the name of the select-box value whose id equals the payload. Taps on the value
 * view go to a MultiClickListener holding this holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;
import app.font.FontWeight;
import app.font.FontLoader;
import app.model.checkout.PaymentSummary.PaymentMethod.PaymentMethodOption;
import app.listeners.MultiClickListener;
import java.util.Iterator;
import nl.ixlevik.ixlevik.R;

public final class SelectOptionViewHolder extends BaseOptionHolder {
    public final OptionAdapter2 adapter;
    public final TextView valueView;

    public SelectOptionViewHolder(OptionAdapter2 itemAdapter, View view) {
        super(itemAdapter, view);
        this.adapter = itemAdapter;
        this.valueView = (TextView) view.findViewById(R.id.optionValue);
        this.valueView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.valueView.setOnClickListener(new MultiClickListener(19, this));
    }

    @Override
    public final void bindLabel(int i) {
        super.bindLabel(i);
        PaymentMethodOption paymentMethodOption = (PaymentMethodOption) this.adapter.items.get(i);
        String payload = paymentMethodOption.getPayload();
        TextView textView = this.valueView;
        if (payload != null) {
            // For a date option the payload itself is the displayed text.
            if (paymentMethodOption.getType() == PaymentMethodOption.OptionType.DATE) {
                textView.setText(paymentMethodOption.getPayload());
                return;
            }
            // show the name of the selected value, or nothing when no value matches
            String payload2 = paymentMethodOption.getPayload();
            String name = null;
            // This is a linear search. For example, a payload "2" with value ids "1" and "2" shows
            // the second value's name. A null list or no matching id leaves name null, so the view
            // shows no text.
            if (paymentMethodOption.getSelectBoxValues() != null) {
                Iterator it = paymentMethodOption.getSelectBoxValues().iterator();
                while (it.hasNext()) {
                    PaymentMethodOption.OptionValue optionValue = (PaymentMethodOption.OptionValue) it.next();
                    if (optionValue.getId().equals(payload2)) {
                        name = optionValue.getName();
                        break;
                    }
                }
            }
            textView.setText(name);
            return;
        }
        // With no payload, the option's own name stands in as the prompt.
        textView.setText(paymentMethodOption.getName());
    }
}
