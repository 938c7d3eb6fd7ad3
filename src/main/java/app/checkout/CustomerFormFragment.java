/*
 * Fragment that shows an editable customer form built from the edit layout in the startup
 * settings. Field values come from saved input if present, else from the customer profile's
 * parameters, else from the field defaults. onCreate reads the profile and the phone-focus flag
 * from saved state or arguments. onCreateView builds a new FormBuilder over the fields container.
 * onSaveInstanceState stores the builder's current values and errors, so a recreated fragment
 * shows what the user had typed. When the flag is set, phone number fields are validated as soon
 * as the form is built.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import callbacks.ClickCallback;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import m0.u_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class CustomerFormFragment extends u_2 {

    public RelativeLayout rootLayout;
    public LinearLayout fieldsLayout;

    public FormBuilder formController;
    public CustomerProfile userData;
    public boolean focusPhoneFields;
    /**
     * Values typed by the user, restored from saved state; when non-null they take precedence over
     * profile data in onCreateView.
     */
    public ArrayList savedInputs;
    /**
     * Error texts restored from saved state and handed to the form builder as its inputs.
     */
    public ArrayList savedErrors;
    /**
     * Set in onAttach, cleared in onDetach, and also carried through saved state.
     */
    public boolean isAttached;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, so a recreation keeps the user's edits; with neither
        // present, creation throws.
        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");
            userData = savedInstanceState.getParcelable("userData");
            focusPhoneFields = savedInstanceState.getBoolean("focusRequiredPhoneFields");
            isAttached = savedInstanceState.getBoolean("isAttached");

        } else if (getArguments() != null) {
            userData = getArguments().getParcelable("userData");
            focusPhoneFields = getArguments().getBoolean("focusRequiredPhoneFields");

        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_customer_form, container, false);
        rootLayout = v.findViewById(R.id.relativelayout);
        fieldsLayout = v.findViewById(R.id.linearlayout_fields);
        final Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        // When the view is recreated, the previous builder's views are cleared before a new
        // builder takes over the same container.
        if (formController != null) {
            formController.clearViews();
        }

        FormBuilderState state = new FormBuilderState();
        state.container = fieldsLayout;
        state.inflater = getLayoutInflater();
        state.context = inflater.getContext();
        // The field list is resolved three times from the same settings; the fields, the
        // dependency map and the default values all line up with it index by index.
        state.fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEdit());
        state.fieldMap = FormBuilder.buildDependencies(StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEdit()));
        state.values = savedInputs != null ? savedInputs : resolveDefaultUserData(userData, StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEdit()));
        state.inputs = savedErrors;
        // Form changes are reported back to this fragment through a ClickCallback with code 18.
        state.changeListener = new ClickCallback(18, this);
        state.formDelegate = getChildFragmentManager();
        formController = new FormBuilder(state);

        // Only phone number fields are validated here, and only when the caller asked for that
        // focus.
        if (focusPhoneFields) {
            ItemList fieldTypes = new ItemList();
            fieldTypes.add(FormField.FieldType.PHONENUMBER);
            formController.validate(fieldTypes);
        }

        inflater.getContext();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If no form has been built yet, null lists are saved; onCreate then restores null, and
        // the next view falls back to the profile data.
        outState.putStringArrayList("savedInputs", formController == null ? null : formController.values);
        outState.putStringArrayList("savedErrors", formController == null ? null : formController.errors);
        outState.putParcelable("userData", userData);
        outState.putBoolean("focusRequiredPhoneFields", focusPhoneFields);
        outState.putBoolean("isAttached", isAttached);
    }

    // PRIVATE HELPER

    private ArrayList resolveDefaultUserData(final CustomerProfile userData, final ArrayList fields) {
        // Starts from the field defaults, then for each field looks up the customer's parameter
        // under that field's API name and maps it through getNameByCode for the field's type. A
        // mapped value replaces the default only if it is non-blank; for example, a field whose
        // lookup gives null or only spaces keeps its default.
        final ArrayList defaults = FormBuilder.defaultValuesFor(fields);

        if (userData != null && userData.getCustomer() != null) {

            for (int i = 0; i < fields.size(); i++) {
                final String value = (String) userData.getCustomer().getParameters().get(((FormField) fields.get(i)).getApiFieldName());
                final String code = FormField.FieldType.getNameByCode(value, ((FormField) fields.get(i)).getFieldType());

                if (code != null && !code.trim().isEmpty()) {
                    defaults.set(i, code);
                }
            }
        }

        return defaults;
    }
}
