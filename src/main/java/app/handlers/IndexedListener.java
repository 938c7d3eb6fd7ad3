package app.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.content.DatePickerDialogs;
import nl.ixlevik.ixlevik.app.utils.InflatedFieldView;

/**
 * Date results by kind: 14 writes the picked date into a form's date field.
 */
public final class IndexedListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public IndexedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            // Every kind takes this path, and the target must be an InflatedFieldView or the cast
            // fails.
            default:
                InflatedFieldView field = (InflatedFieldView) target;
                // This turns the 0-based month into the "yyyy-MM-dd" text the field holds.
                String date = DatePickerDialogs.format(year, month, dayOfMonth);
                // As with the popup choices, a new value clears the field's error.
                if (!date.equals(field.value)) {
                    // Picking the same date again skips both calls, so the value and any error
                    // stay as they are.
                    field.setValue(date, true);
                    field.setError(null, true);
                }
        }
    }
}
