/*
 * Builds one row view per configured form field inside a container, tracks each field's current
 * value and error in lists, and turns those values into a JSON object or into validation errors.
 * The constructor gives gender, customer-type and date fields a picker row (InflatedFieldView) and
 * every other field an editable text row (BoundFieldView). Rows are added in field order, so
 * fieldViews, fieldModels, values and errors all share one index. buildDependencies and
 * isFieldEnabled link a country field to a region field, so the region field is enabled only when
 * the chosen country has regions. validate and toJsonObject only look at rows that are currently
 * shown.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.ui.click.InputWatcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import clicks.FieldClickListener;
import codes.FieldTypeCodes;
import util.IntArrays;
import app.font.FontLoader;
import app.font.FontWeight;
import androidx.fragment.app.FragmentManager;
import app.checkout.ItemList;
import app.logging.ErrorLogger;
import app.filtercache.AppCache;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeEdittextTextWatchers;

import org.json.JSONException;
import org.json.JSONObject;

public final class FormBuilder {
    public ArrayList<FieldView> fieldViews;
    public final Context context;
    public final LayoutInflater inflater;
    public final int formType;
    public final FragmentManager fieldFormatter;
    /**
     * Maps the index of a controlling field to the indices of the fields that depend on it. It may
     * be null, because buildDependencies returns null when nothing is linked.
     */
    public final HashMap<Integer, ArrayList<Integer>> dependencies;
    public final ArrayList<StartupConfig.FormField> fieldModels;
    /**
     * Current text of each field, at the same index as fieldModels. It is read by getValueByType,
     * toJsonObject and isFieldEnabled.
     */
    public final ArrayList<String> values;
    public final ArrayList<String> errors;
    public final PositionListener errorCallback;

    public FormBuilder(FormBuilderState state) {
        ViewGroup container = state.container;
        this.inflater = state.inflater;
        this.context = state.context;
        this.fieldModels = state.fields;
        this.dependencies = state.fieldMap;
        // Stored values are reused only when there is exactly one per field. For example, 5 fields
        // with 4 stored values means all values are rebuilt from the field defaults.
        if (state.values != null && state.values.size() == state.fields.size()) {
            this.values = state.values;
        } else {
            this.values = defaultValuesFor(state.fields);
        }
        // The same size rule applies to errors; a replacement list holds one null per field,
        // meaning no error.
        if (state.inputs == null || state.inputs.size() != state.fields.size()) {
            this.errors = new ArrayList<>(Collections.nCopies(state.fields.size(), null));
        } else {
            this.errors = state.inputs;
        }
        this.formType = state.columnCount;
        this.errorCallback = state.changeListener;
        this.fieldFormatter = state.formDelegate;
        for (int i = 0; i < this.fieldModels.size(); i++) {
            // Gender, customer-type and date fields take the picker branch below; every other type
            // gets an inflated text row.
            if (!(this.fieldModels.get(i).getFieldType() == StartupConfig.FormField.FieldType.GENDER || this.fieldModels.get(i).getFieldType() == StartupConfig.FormField.FieldType.CUSTOMERTYPE || this.fieldModels.get(i).getFieldType() == StartupConfig.FormField.FieldType.DATE)) {
                int inputType;
                StartupConfig.FormField item = this.fieldModels.get(i);
                // "Done" (6) on the last field or before a picker field, otherwise "next" (5)
                Integer imeAction = i == this.fieldModels.size() - 1 ? 6 : null;
                if (imeAction == null) {
                    // i + 1 is always in range here, because imeAction is null only when i is not
                    // the last index.
                    switch (this.fieldModels.get(i + 1).getFieldType()) {
                        case COUNTRY:
                        case REGION:
                        case CUSTOMERTYPE:
                        case GENDER:
                        case DATE:
                            imeAction = 6;
                            break;
                        default:
                            imeAction = 5;
                            break;
                    }
                }
                // values is completely filled before this loop, so isFieldEnabled(i) sees the
                // values of all fields, including fields that come later in the list.
                BoundFieldView fieldView = new BoundFieldView(container, this.inflater, this.context, item, this.values.get(i), this.errors.get(i), isFieldEnabled(i), new CountryFieldListener(this, i), this.fieldFormatter);
                fieldView.root = (ConstraintLayout) this.inflater.inflate(R.layout.form_field, container, false);
                if (fieldView.root != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fieldView.root.getLayoutParams();
                    // Only the top margin is replaced, with section_margin_top; the left, right
                    // and bottom margins keep the layout's values.
                    params.setMargins(params.leftMargin, (int) this.context.getResources().getDimension(R.dimen.section_margin_top), params.rightMargin, params.bottomMargin);
                    fieldView.root.setLayoutParams(params);
                    container.addView(fieldView.root);
                }
                View root = fieldView.root;
                if (root != null) {
                    fieldView.container = root.findViewById(nl.ixlevik.ixlevik.R.id.inner_input_container);
                    fieldView.titleView = fieldView.root.findViewById(nl.ixlevik.ixlevik.R.id.view_button_controls);
                    fieldView.valueLabel = fieldView.root.findViewById(nl.ixlevik.ixlevik.R.id.view_bottom_divider);
                    fieldView.editText = (ApptonizeEdittextTextWatchers) fieldView.root.findViewById(nl.ixlevik.ixlevik.R.id.apptonizeEdittextTextWatchers);
                    fieldView.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
                    fieldView.valueLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                    fieldView.editText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                    fieldView.titleView.setText(item.getName());
                    // The label under the input becomes a forgot-password link only for a password
                    // field when formType is 2; in every other case it is hidden.
                    if (this.formType == 2 && item.getFieldType() == StartupConfig.FormField.FieldType.PASSWORD) {
                        fieldView.valueLabel.setText(ResourceStrings.getText(R.string.forgot_password));
                        fieldView.valueLabel.setVisibility(View.VISIBLE);
                        fieldView.valueLabel.setOnClickListener(new FieldClickListener(5, fieldView));
                    } else {
                        fieldView.valueLabel.setVisibility(View.GONE);
                    }
                    // Every row inflates the same layout and therefore the same view ids, so
                    // automatic state restore is switched off and the text is set explicitly
                    // below.
                    fieldView.editText.setSaveEnabled(false);
                    switch (item.getFieldType()) {
                        case EMAIL:
                            inputType = 33;
                            break;
                        case PHONENUMBER:
                            inputType = 3;
                            break;
                        case PASSWORD:
                            inputType = 129;
                            break;
                        case TEXT:
                            inputType = 1;
                            break;
                        case NUMBER:
                            inputType = 2;
                            break;
                        default:
                            inputType = 0;
                            break;
                    }
                    fieldView.editText.setInputType(inputType);
                    fieldView.editText.setImeOptions(imeAction);
                    fieldView.editText.setHint(item.getHint());
                    fieldView.editText.setText(fieldView.value);
                    fieldView.editText.setError(fieldView.error);
                    fieldView.editText.clearTextWatchers();
                    fieldView.editText.addTextChangedListener(new InputWatcher(5, fieldView));
                    // Country and region are chosen from a list, not typed
                    switch (item.getFieldType()) {
                        case COUNTRY:
                        case REGION:
                            fieldView.editText.setFocusable(false);
                            fieldView.editText.setFocusableInTouchMode(false);
                            fieldView.editText.setCursorVisible(false);
                            fieldView.editText.setKeyListener(null);
                            // This runs after the setInputType call above, so it replaces the
                            // input type that was chosen by field type. Because the field cannot
                            // take focus, taps reach the click listener set on the next line.
                            fieldView.editText.setInputType(0);
                            fieldView.editText.setOnClickListener(new com.google.android.material.datepicker.k_2(2, fieldView));
                            break;
                    }
                    if (fieldView.expanded) {
                        fieldView.show();
                    } else {
                        fieldView.hide();
                    }
                }
                // fieldViews is created on first use. Exactly one view is appended per field, in
                // field order, which keeps its indices aligned with fieldModels.
                if (this.fieldViews == null) {
                    this.fieldViews = new ArrayList<>();
                }
                this.fieldViews.add(fieldView);
            } else {
                int mode;
                FieldViewParams configBuilder = new FieldViewParams();
                configBuilder.fieldModel = null;
                configBuilder.value = "";
                configBuilder.error = null;
                configBuilder.expanded = false;
                configBuilder.mode = 0;
                configBuilder.listener = null;
                configBuilder.handler = null;
                configBuilder.parent = container;
                configBuilder.inflater = this.inflater;
                configBuilder.context = this.context;
                configBuilder.fieldModel = this.fieldModels.get(i);
                configBuilder.value = this.values.get(i);
                configBuilder.error = this.errors.get(i);
                configBuilder.expanded = isFieldEnabled(i);
                // Date rows use mode 2, while gender and customer-type rows use mode 1.
                if (this.fieldModels.get(i).getFieldType() == StartupConfig.FormField.FieldType.DATE) {
                    mode = 2;
                } else {
                    mode = 1;
                }
                configBuilder.mode = mode;
                // The same listener class is used for all three picker types, including gender and
                // date.
                configBuilder.listener = new CustomerTypeFieldListener(this, i);
                configBuilder.handler = this.fieldFormatter;
                InflatedFieldView fieldView = new InflatedFieldView(configBuilder);
                if (this.fieldViews == null) {
                    this.fieldViews = new ArrayList<>();
                }
                this.fieldViews.add(fieldView);
            }
        }
    }

    /**
     * Never returns null. A missing map, an empty map or an index with no entry all yield a new
     * empty list.
     */
    public static ArrayList<Integer> getDependentList(FormBuilder builder, int i) {
        if (builder.dependencies == null || builder.dependencies.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<Integer> dependents = builder.dependencies.get(i);
        // When an entry exists, the map's own list is returned, so changes to it also change
        // dependencies.
        return dependents != null ? dependents : new ArrayList<>();
    }

    /**
     * Links a country field to a region field. For example, fields [EMAIL, COUNTRY, REGION] give
     * {1: [2]}.
     */
    public static HashMap<Integer, ArrayList<Integer>> buildDependencies(ArrayList<StartupConfig.FormField> fields) {
        HashMap<Integer, ArrayList<Integer>> dependencies = new HashMap<>();
        int countryIndex = -1;
        int regionIndex = -1;
        // Each later match overwrites the earlier index, so with two country fields the last one
        // is used.
        for (int i = 0; i < fields.size(); i++) {
            switch (fields.get(i).getFieldType()) {
                case COUNTRY:
                    countryIndex = i;
                    break;
                case REGION:
                    regionIndex = i;
                    break;
            }
        }
        if (!(countryIndex == -1 || regionIndex == -1)) {
            dependencies.put(countryIndex, new ArrayList<>(Collections.singletonList(regionIndex)));
        }
        // Returns null rather than an empty map when the form lacks a country or a region field;
        // callers and the checks in this class treat null and empty alike.
        if (dependencies.isEmpty()) {
            return null;
        }
        return dependencies;
    }

    /**
     * Returns one entry per field, starting as an empty string, so the result always fits the size
     * check in the constructor.
     */
    public static ArrayList<String> defaultValuesFor(ArrayList<StartupConfig.FormField> fields) {
        ArrayList<String> defaults = new ArrayList<>(Collections.nCopies(fields.size(), ""));
        for (int i = 0; i < fields.size(); i++) {
            switch (fields.get(i).getFieldType()) {
                case COUNTRY:
                    // The name of the first startup country flagged as default is used; if no
                    // country is flagged, the entry stays empty.
                    Iterator<Country> iterator = AppCache.getStartupCountries().iterator();
                    while (iterator.hasNext()) {
                        Country country = iterator.next();
                        if (country.isDefaultCountry()) {
                            defaults.set(i, country.getName());
                            break;
                        }
                    }
                    break;
                case CUSTOMERTYPE:
                    // Only a trimmed default of exactly "personal" or "business" is mapped, to the
                    // localized label. Any other default leaves the entry empty instead of copying
                    // the raw value.
                    if (!(fields.get(i).getDefaultValue() == null || fields.get(i).getDefaultValue().trim().isEmpty())) {
                        if (fields.get(i).getDefaultValue().trim().equals("personal")) {
                            defaults.set(i, ResourceStrings.getText(R.string.personal));
                            break;
                        } else if (fields.get(i).getDefaultValue().trim().equals("business")) {
                            defaults.set(i, ResourceStrings.getText(R.string.business));
                            break;
                        }
                    }
                    break;
                default:
                    // Every other type takes its configured default, trimmed, or an empty string
                    // when there is none.
                    defaults.set(i, fields.get(i).getDefaultValue() == null ? "" : fields.get(i).getDefaultValue().trim());
                    break;
            }
        }
        return defaults;
    }

    /**
     * Calls reset on every row in order; it does nothing before any row exists.
     */
    public final void updateViews() {
        if (this.fieldViews != null) {
            Iterator<FieldView> it = this.fieldViews.iterator();
            while (it.hasNext()) {
                it.next().reset();
            }
        }
    }

    /**
     * Despite its name, this only moves focus to row i. An index at or past the end is ignored.
     */
    public final synchronized void clearField(int i) {
        if (this.fieldViews != null && i < this.fieldViews.size()) {
            this.fieldViews.get(i).requestFocus();
        }
    }

    /**
     * Returns the value of the first field of the given type, or an empty string when no field has
     * that type.
     */
    public final String getValueByType(StartupConfig.FormField.FieldType fieldType) {
        for (int i = 0; i < this.fieldModels.size(); i++) {
            if (this.fieldModels.get(i).getFieldType() == fieldType) {
                return this.values.get(i);
            }
        }
        return "";
    }

    /**
     * Builds the request body keyed by each field's API name. The loop reads values at the same
     * index as fieldViews, which relies on both lists being in field order.
     */
    public final JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        if (this.fieldViews != null) {
            for (int i = 0; i < this.fieldViews.size(); i++) {
                // Hidden rows, such as a disabled region, are left out entirely.
                if (this.fieldViews.get(i).isShown()) {
                    try {
                        if (this.fieldViews.get(i).fieldModel.getFieldType() == StartupConfig.FormField.FieldType.COUNTRY) {
                            Country country = CountryLookup.findCountryByName(this.values.get(i).trim());
                            String apiFieldName = this.fieldViews.get(i).fieldModel.getApiFieldName();
                            String code;
                            if (country != null) {
                                code = country.getCode();
                            } else {
                                code = null;
                            }
                            // Country names are turned back into country codes. An unknown name
                            // gives a null code, and put with a null value leaves the key out of
                            // the object.
                            obj.put(apiFieldName, code);
                        } else if (this.fieldViews.get(i).fieldModel.getFieldType() == StartupConfig.FormField.FieldType.REGION) {
                            obj.put(this.fieldViews.get(i).fieldModel.getApiFieldName(), CountryLookup.findRegionCode(this.values.get(i).trim()));
                        } else if (this.fieldViews.get(i).fieldModel.getFieldType() == StartupConfig.FormField.FieldType.PASSWORD) {
                            // Passwords are sent untrimmed, so leading and trailing spaces are
                            // kept; every other text field is trimmed.
                            obj.put(this.fieldViews.get(i).fieldModel.getApiFieldName(), this.values.get(i));
                        } else if (this.fieldViews.get(i).fieldModel.getFieldType() == StartupConfig.FormField.FieldType.GENDER) {
                            String apiFieldName2 = this.fieldViews.get(i).fieldModel.getApiFieldName();
                            String value = this.values.get(i).trim();
                            String code = null;
                            // The value is matched case-insensitively against the localized label
                            // of each type from IntArrays.values(2), and the first match's code is
                            // sent. If nothing matches, the code is null and the key is left out.
                            for (int type : IntArrays.values(2)) {
                                if (ResourceStrings.getText(FieldTypeCodes.labelResId(type)).equalsIgnoreCase(value)) {
                                    code = FieldTypeCodes.codeFor(type);
                                    break;
                                }
                            }
                            obj.put(apiFieldName2, code);
                        } else {
                            obj.put(this.fieldViews.get(i).fieldModel.getApiFieldName(), this.values.get(i).trim());
                        }
                    } catch (JSONException exception) {
                        ErrorLogger.log(exception);
                    }
                }
            }
        }
        return obj;
    }

    /**
     * A field is enabled when there are no dependencies, or when it is itself a controlling field.
     * Otherwise the state of the field controlling it decides.
     */
    public final boolean isFieldEnabled(int i) {
        if (this.dependencies == null || this.dependencies.isEmpty() || this.dependencies.get(i) != null) {
            return true;
        }
        for (Map.Entry<Integer, ArrayList<Integer>> entry : this.dependencies.entrySet()) {
            if (entry.getValue().contains(i)) {
                Country findCountryByName;
                // A controlling field of any other type decides nothing, so the search moves on to
                // the next entry.
                switch (this.fieldModels.get(entry.getKey()).getFieldType()) {
                    case COUNTRY:
                        // With {1: [2]}, field 2 is enabled only when the value at index 1 names a
                        // known country that has regions. An unknown name disables it.
                        findCountryByName = CountryLookup.findCountryByName(this.values.get((Integer) entry.getKey()).trim());
                        if (findCountryByName != null && findCountryByName.hasRegions()) {
                            return true;
                        }
                        return false;
                    case CUSTOMERTYPE:
                        // A field controlled by a customer-type field is enabled only when that
                        // value equals the localized business label, ignoring case.
                        return this.values.get(entry.getKey()).equalsIgnoreCase(ResourceStrings.getText(R.string.business));
                }
            }
        }
        // A field that no entry lists as a dependent stays enabled.
        return true;
    }

    /**
     * Detaches every row from its parent and empties the list. The list itself stays non-null, so
     * later calls find zero rows.
     */
    public final synchronized void clearViews() {
        if (this.fieldViews != null) {
            Iterator<FieldView> it = this.fieldViews.iterator();
            while (it.hasNext()) {
                it.next().removeFromParent();
            }
            this.fieldViews.clear();
        }
    }

    /**
     * Only shown fields whose type is in list are checked; a null list checks every shown field.
     */
    public final boolean validate(ItemList list) {
        // With no rows, nothing is checked and the method returns false.
        if (this.fieldViews != null) {
            int firstError = -1;
            // The loop runs from the last row to the first, so firstError ends at the smallest
            // failing index, the topmost row with an error.
            for (int i = this.fieldViews.size() - 1; i >= 0; i--) {
                if (list == null || list.contains(this.fieldViews.get(i).fieldModel.getFieldType())) {
                    FieldView field = this.fieldViews.get(i);
                    // Each row that is checked has its old error cleared first, even when it is
                    // hidden or not required.
                    field.setError(null, true);
                    StartupConfig.FormField fieldModel = field.fieldModel;
                    if (field.isShown() && fieldModel.getValidation().isRequired()) {
                        // An email is checked against the email pattern before the empty check, so
                        // an empty required email gets the invalid-email message rather than the
                        // required one.
                        if (!(fieldModel.getFieldType() != StartupConfig.FormField.FieldType.EMAIL || Patterns.EMAIL_ADDRESS.matcher(field.value.trim()).matches())) {
                            field.setError(ResourceStrings.getText(R.string.error_email_invalid), true);
                            firstError = i;
                        } else if (fieldModel.getFieldType() != StartupConfig.FormField.FieldType.PASSWORD || field.value.length() >= 6) {
                            if (TextUtils.isEmpty(field.value.trim())) {
                                field.setError(ResourceStrings.getText(R.string.error_field_required), true);
                                firstError = i;
                            }
                        } else {
                            field.setError(ResourceStrings.getText(R.string.error_password_invalid), true);
                            firstError = i;
                        }
                    }
                }
            }
            if (firstError == -1) {
                return true;
            }
            // Only the topmost failing index is reported to the callback; the result is still
            // false when no callback is set.
            if (this.errorCallback != null) {
                this.errorCallback.onPositionSelected(firstError);
            }
        }
        return false;
    }
}
