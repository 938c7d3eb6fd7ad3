package ui.listeners;

/**
 * Interface definition for a callback to be invoked when a view
 * represented by this Holder has been clicked.
 */
public interface ItemClickListener {
    /**
     * The boolean result tells the caller whether the click was handled.
     */
    boolean onItemClick(D4.a_2 data, L4.b_2 holder, int i);
}
