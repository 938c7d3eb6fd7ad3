/*
 * Holds a fixed reference to one BoundFieldView.
 */
package nl.ixlevik.ixlevik.app.utils;

public final class FieldWrapper {
    public final BoundFieldView field;

    public FieldWrapper(BoundFieldView boundFieldView) {
        this.field = boundFieldView;
    }
}
