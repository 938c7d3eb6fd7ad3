/*
 * Base row holder for payment method options. It keeps the owning OptionAdapter2, finds label_view
 * and gives it the regular typeface, then fills that label from the adapter's item at a position.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import app.model.checkout.PaymentSummary;

public abstract class BaseOptionHolder extends A0.p0_2 {
    public final OptionAdapter2 owner;
    public final TextView labelView;

    public BaseOptionHolder(OptionAdapter2 optionAdapter, View view) {
        super(view);
        owner = optionAdapter;
        labelView = view.findViewById(R.id.label_view);
        labelView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
    }

    /**
     * position must index owner.items, and the item there must be a PaymentMethodOption, or the
     * cast throws.
     */
    public void bindLabel(int position) {
        labelView.setText(((PaymentSummary.PaymentMethod.PaymentMethodOption) owner.items.get(position)).getLabel());
    }
}
