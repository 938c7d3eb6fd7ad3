/*
 * Links an inner option list to one payment-method option row. Picking an option stores the
 * option's id as the row's payload, and clearing stores null. In both cases
 * OptionGroupAdapter.onOptionToggled then receives the row, the section's b() value and whether an
 * option is now set. Nothing happens when the section's b() returns -1.
 */
package app.ui.click;

import app.callbacks.VariantChangeCallback;

import app.model.checkout.PaymentSummary;

import nl.ixlevik.ixlevik.app.model.ProductOption;

public final class AddressSelectionCallback implements VariantChangeCallback {
    public final SectionHolder2 owner;
    public final PaymentSummary.PaymentMethod.PaymentMethodOption row;

    public AddressSelectionCallback(SectionHolder2 sectionHolder2, PaymentSummary.PaymentMethod.PaymentMethodOption paymentMethodOption) {
        this.owner = sectionHolder2;
        this.row = paymentMethodOption;
    }

    @Override
    public final void onOptionSelected(ProductOption productOption) {
        SectionHolder2 sectionHolder2 = this.owner;
        if (sectionHolder2.section.b() != -1) {
            this.row.setPayload(productOption.getId());
            SectionViewHolder sectionViewHolder = sectionHolder2.section;
            // true tells the group adapter that an option was chosen; onOptionCleared passes
            // false.
            OptionGroupAdapter.onOptionToggled(sectionViewHolder.adapter, this.row, sectionViewHolder.b(), true);
        }
    }

    @Override
    public final void onOptionCleared() {
        SectionHolder2 sectionHolder2 = this.owner;
        if (sectionHolder2.section.b() != -1) {
            this.row.setPayload(null);
            SectionViewHolder sectionViewHolder = sectionHolder2.section;
            OptionGroupAdapter.onOptionToggled(sectionViewHolder.adapter, this.row, sectionViewHolder.b(), false);
        }
    }
}
