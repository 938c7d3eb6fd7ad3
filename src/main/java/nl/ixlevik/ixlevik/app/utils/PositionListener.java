/*
 * Callback for a selected group position, with an optional reset hook that does nothing by
 * default.
 */
package nl.ixlevik.ixlevik.app.utils;

public interface PositionListener {
    void onPositionSelected(int groupPosition);

    default void onReset() {

    }
}
