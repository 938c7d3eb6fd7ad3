/*
 * Keeps a CUSTOMERTYPE field in step with the form. Each edit stores the text at this position in
 * the form's values. Every dependent field that has a view is then shown if the form reports it
 * enabled and hidden otherwise, without a reset. Errors and value formatting are handed to the
 * form.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class CustomerTypeFieldListener implements FieldListener {

    public final int position;
    public final nl.ixlevik.ixlevik.app.utils.FormBuilder form;

    public CustomerTypeFieldListener(final nl.ixlevik.ixlevik.app.utils.FormBuilder formBuilder, final int pos) {
        super();

        this.form = formBuilder;
        this.position = pos;
    }

    @Override
    public void onTextChanged(final String s) {
        final nl.ixlevik.ixlevik.app.utils.FormBuilder form = this.form;
        final int position = this.position;
        form.values.set(position, s);
        // The dependent loop runs only when the model at this position is a CUSTOMERTYPE field;
        // for any other type, only the value is stored.
        if ((form.fieldModels.get(position)).getFieldType() == StartupConfig.FormField.FieldType.CUSTOMERTYPE) {
            for (final int i : nl.ixlevik.ixlevik.app.utils.FormBuilder.getDependentList(form, position)) {
                if (form.fieldViews != null && i < form.fieldViews.size()) {
                    if (form.isFieldEnabled(i)) {
                        form.fieldViews.get(i).show();
                    } else {
                        form.fieldViews.get(i).hide();
                    }
                }
            }
        }
    }

    @Override
    public void onErrorChanged(final String s) {
        // Replaces the error at position, so the errors list needs an entry there already.
        form.errors.set(position, s);
    }

    @Override
    public String formatValue(final StartupConfig.FormField.FieldType fieldType) {
        return form.getValueByType(fieldType);
    }

}
