package widgets;

/**
 * Told when the keyboard's done button is pressed in an ApptonizeEdittextFocus.
 */
public interface DoneButtonListener {
    /**
     * No arguments, so the listener is not told which field's done button was pressed.
     */
    void onDoneButton();
}
