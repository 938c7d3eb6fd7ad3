/*
 * Routes a focus change according to kind. Kind 0 copies an option field's text into the matching
 * option of the section's payment method when the field loses focus, and reports the change to the
 * group adapter. The other kinds hand the event to the target object.
 */
package app.ui.click;

import android.view.View;
import app.model.checkout.PaymentSummary.PaymentMethod;
import app.model.checkout.PaymentSummary.PaymentMethod.PaymentMethodOption;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeEdittextFocus;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                InputOptionViewHolder inputOptionViewHolder = (InputOptionViewHolder) this.target;
                // store the typed value once the field loses focus
                if (inputOptionViewHolder.b() != -1 && !z) {
                    OptionAdapter2 optionAdapter = inputOptionViewHolder.adapter;
                    if (optionAdapter.listener != null) {
                        ApptonizeEdittextFocus editText = inputOptionViewHolder.editText;
                        if (editText.getText() != null) {
                            SectionHolder2 optionChangeListener = optionAdapter.listener;
                            // The adapter's option is looked up in the section's payment method
                            // with indexOf, so the match depends on the option's equals. It is
                            // that list entry that gets updated.
                            PaymentMethodOption paymentMethodOption = (PaymentMethodOption) optionAdapter.items.get(inputOptionViewHolder.b());
                            String obj = editText.getText().toString();
                            SectionViewHolder sectionViewHolder = optionChangeListener.section;
                            if (sectionViewHolder.b() != -1) {
                                OptionGroupAdapter optionGroupAdapter = sectionViewHolder.adapter;
                                PaymentMethod paymentMethod = (PaymentMethod) optionGroupAdapter.items.get(sectionViewHolder.b());
                                PaymentMethodOption paymentMethodOption2 = (PaymentMethodOption) paymentMethod.getOptions().get(paymentMethod.getOptions().indexOf(paymentMethodOption));
                                // Nothing is stored or reported when the typed text equals the
                                // trimmed payload. For example, a payload of " abc" with typed
                                // "abc" counts as unchanged.
                                if (paymentMethodOption2.getPayload() == null || !paymentMethodOption2.getPayload().trim().equals(obj)) {
                                    paymentMethodOption2.setPayload(obj);
                                    // The last argument is false when the field was cleared and
                                    // true when it holds any text.
                                    OptionGroupAdapter.onOptionToggled(optionGroupAdapter, paymentMethodOption2, sectionViewHolder.b(), obj.isEmpty() ^ true);
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                W2.c_2 delegate = (W2.c_2) this.target;
                delegate.t(delegate.u());
                return;
            default:
                W2.h stateHolder = (W2.h) this.target;
                stateHolder.l = z;
                stateHolder.q();
                if (!z) {
                    stateHolder.t(false);
                    stateHolder.m = false;
                    return;
                }
                return;
        }
    }
}
