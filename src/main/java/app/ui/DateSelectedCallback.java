package app.ui;

/**
 * Receives the date picked in a date dialog; the month is zero-based, as DatePicker gives it.
 */
public interface DateSelectedCallback {
    /**
     * Month 0 is January and 11 is December, so add 1 before showing it.
     */
    void onDateSelected(int year, int month, int dayOfMonth);
}
