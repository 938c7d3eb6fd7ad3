/*
 * Shows one payment method option as an editable text field. The constructor records the field's
 * input type from the layout and sets a focus listener, which saves the typed text when the field
 * loses focus, and a done-button listener. bindLabel sets the keyboard type, text and hint for the
 * option at position i.
 */
package app.ui.click;

import android.view.View;
import callbacks.ClickCallback;
import app.font.FontWeight;
import app.font.FontLoader;
import app.model.checkout.PaymentSummary.PaymentMethod.PaymentMethodOption;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeEdittextFocus;

public final class InputOptionViewHolder extends BaseOptionHolder {
    public final OptionAdapter2 adapter;
    public final ApptonizeEdittextFocus editText;
    /**
     * This type is captured before any bind changes it, so bindLabel can restore it for non-phone
     * options.
     */
    private final int defaultInputType;

    public InputOptionViewHolder(OptionAdapter2 itemAdapter, View view) {
        super(itemAdapter, view);
        this.adapter = itemAdapter;
        this.editText = (ApptonizeEdittextFocus) view.findViewById(R.id.text);
        this.defaultInputType = this.editText.getInputType();
        this.editText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.editText.setOnFocusChangeListener(new FocusChangeListener(0, this));
        this.editText.setOnDoneButtonListener(new ClickCallback(9, this));
    }

    @Override
    public final void bindLabel(int i) {
        super.bindLabel(i);
        PaymentMethodOption paymentMethodOption = (PaymentMethodOption) this.adapter.items.get(i);
        ApptonizeEdittextFocus apptonizeEdittextFocus = this.editText;
        if (paymentMethodOption.getKey().equalsIgnoreCase(PaymentMethodOption.OptionRequirement.PHONE.value())) {
            // Input type 3 is the phone keyboard. Other options get the view's original input type
            // back, so a recycled holder does not keep it.
            apptonizeEdittextFocus.setInputType(3);
        } else {
            apptonizeEdittextFocus.setInputType(this.defaultInputType);
        }
        // Text and hint are both cleared first because the holder may still show a previous
        // option. For example, an empty but non-null payload leaves an empty field with no hint.
        apptonizeEdittextFocus.setText("");
        apptonizeEdittextFocus.setHint("");
        if (paymentMethodOption.getPayload() != null) {
            apptonizeEdittextFocus.setText(paymentMethodOption.getPayload());
        } else {
            apptonizeEdittextFocus.setHint(paymentMethodOption.getName());
        }
    }
}
