/*
 * Five required click callbacks, plus onPreview, which does nothing unless overridden.
 */
package nl.ixlevik.ixlevik.app.utils;

public interface OrderActions {
    void onEdit();

    void onRemove();

    void onSelect();

    void onConfirm();

    void onOpenDetails();

    default void onPreview() {
    }
}
