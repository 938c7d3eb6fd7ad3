/*
 * Stores a date picked in a dialog on a payment option row and passes the row to its option group
 * as chosen. The owner holder gives access to the section, whose adapter and position are handed
 * to OptionGroupAdapter.onOptionToggled. The constructor only keeps its three arguments; all the
 * work happens in onDateSet.
 */
package handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.content.DatePickerDialogs;
import app.model.checkout.PaymentSummary;
import app.ui.click.OptionGroupAdapter;
import app.ui.click.SectionHolder2;
import app.ui.click.SectionViewHolder;

/**
 * Date results by kind: 7 stores the picked date as a payment option's payload and marks the
 * option chosen, as a picked select-box value does.
 */
public final class ClickListener implements DatePickerDialog.OnDateSetListener {
    public final SectionHolder2 owner;
    public final int kind;
    public final PaymentSummary.PaymentMethod.PaymentMethodOption row;

    public ClickListener(SectionHolder2 owner, int kind, PaymentSummary.PaymentMethod.PaymentMethodOption row) {
        this.owner = owner;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The switch has only a default branch, so every kind runs the same code.
        switch (kind) {
            default:
                if (owner.section.b() != -1) {
                    row.setPayload(DatePickerDialogs.format(year, month, dayOfMonth));
                    SectionViewHolder section = owner.section;
                    // The payload is set before the toggle, so the row already carries the
                    // formatted date when the adapter marks it chosen with true.
                    OptionGroupAdapter.onOptionToggled(section.adapter, row, section.b(), true);
                }
        }
    }
}
