package app.content;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date picker dialogs for form and payment date fields; they open on today's date.
 */
public final class DatePickerDialogs {

    public static DatePickerDialog create(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, which is what the dialog takes.
        return new DatePickerDialog(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public static DatePickerDialog createDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        return create(context, listener);
    }

    /** The picked date as the backend takes it, e.g. 2024-03-01. */
    public static String format(int year, int month, int dayOfMonth) {
        // The picker reports months from 0, so March arrives as 2 and is written as 03. The ROOT
        // locale keeps the digits ASCII.
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }
}
