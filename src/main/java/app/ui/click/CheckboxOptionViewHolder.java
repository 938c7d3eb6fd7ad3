/*
 * Shows one payment method option as a checkbox with a label. bindLabel first runs the base class
 * step, then reads the option at position i from the adapter. It sets the label as HTML for the
 * terms option and as plain text for any other option, and sets the checked state from the
 * option's payload. Taps on the checkbox go to a MultiClickListener holding this holder.
 */
package app.ui.click;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.font.FontWeight;
import app.font.FontLoader;
import app.model.checkout.PaymentSummary.PaymentMethod.PaymentMethodOption;
import app.listeners.MultiClickListener;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class CheckboxOptionViewHolder extends BaseOptionHolder {
    public final OptionAdapter2 adapter;
    public final CheckBox checkBox;
    public final TextView textView;

    public CheckboxOptionViewHolder(OptionAdapter2 itemAdapter, View view) {
        super(itemAdapter, view);
        this.adapter = itemAdapter;
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        this.textView = (TextView) view.findViewById(R.id.optionText);
        this.textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.checkBox.setOnClickListener(new MultiClickListener(18, this));
    }

    @Override
    public final void bindLabel(int i) {
        super.bindLabel(i);
        PaymentMethodOption paymentMethodOption = (PaymentMethodOption) this.adapter.items.get(i);
        // the terms option carries HTML with clickable links
        if (paymentMethodOption.getKey().equalsIgnoreCase(PaymentMethodOption.OptionRequirement.TERMS.value())) {
            this.textView.setText(Html.fromHtml(paymentMethodOption.getName().trim(), 0));
            // Links take the store's main color. The LinkMovementMethod is what makes taps on
            // those links respond.
            this.textView.setLinkTextColor(StoreConfig.getMainColor(this.textView.getContext()));
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            this.textView.setText(paymentMethodOption.getName());
        }
        CheckBox checkBox = this.checkBox;
        // The box is checked only when the payload is exactly "1"; a null payload, "0" or " 1" all
        // leave it unchecked.
        checkBox.setChecked(paymentMethodOption.getPayload() != null && paymentMethodOption.getPayload().equals("1"));
    }
}
