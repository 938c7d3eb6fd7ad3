/*
 * Callbacks a field view uses to report text and error changes and to ask for a formatted value;
 * onReset does nothing by default, so implementers can skip it.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField.FieldType;

public interface FieldListener {
    void onTextChanged(String text);

    void onErrorChanged(String errorText);

    String formatValue(FieldType fieldType);

    default void onReset() {

    }
}
