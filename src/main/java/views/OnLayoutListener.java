package views;

/**
 * Told by a LayoutedTextView after each of its layout passes, once its line count is final.
 */
public interface OnLayoutListener {
    /**
     * This is called after every layout pass, not once, so it may run many times.
     */
    void onLayout();
}
