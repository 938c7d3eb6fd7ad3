/*
 * Keeps one form field, identified by its position, in step with the form. Each edit and error is
 * written into the form's shared value and error lists at that position. For a COUNTRY field, the
 * form's dependent fields are then shown or hidden. Formatting and reset are passed on to the
 * form.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class CountryFieldListener implements FieldListener {

    public final int position;
    public final nl.ixlevik.ixlevik.app.utils.FormBuilder form;

    public CountryFieldListener(final nl.ixlevik.ixlevik.app.utils.FormBuilder formBuilder, final int pos) {
        this.form = formBuilder;
        this.position = pos;
    }

    @Override
    public void onTextChanged(final String s) {
        final FormBuilder form = this.form;
        final int position = this.position;
        // Replaces the entry at position, so the values list must already hold an entry there.
        form.values.set(position, s);
        if ((form.fieldModels.get(position)).getFieldType() == StartupConfig.FormField.FieldType.COUNTRY) {
            for (final int i : nl.ixlevik.ixlevik.app.utils.FormBuilder.getDependentList(form, position)) {
                // A dependent index with no view, such as 5 when three views exist, is skipped, as
                // is every dependent while the view list is null.
                if (form.fieldViews != null && i < form.fieldViews.size()) {
                    if (form.isFieldEnabled(i)) {
                        form.fieldViews.get(i).show();
                    } else {
                        // A disabled dependent is hidden and then reset; the customer-type
                        // listener only hides it.
                        form.fieldViews.get(i).hide();
                        form.fieldViews.get(i).reset();
                    }
                }
            }
        }
    }

    @Override
    public void onErrorChanged(final String s) {
        form.errors.set(position, s);
    }

    @Override
    public String formatValue(final StartupConfig.FormField.FieldType fieldType) {
        return form.getValueByType(fieldType);
    }

    @Override
    public void onReset() {
        if (form.errorCallback != null) {
            form.errorCallback.onReset();
        }
    }
}
