/*
 * Single-method callback invoked by the long-press listener and by click action 7.
 */
package nl.ixlevik.ixlevik.app.utils;

public interface LongPressCallback {
    void onLongPress();
}
