/*
 * Screen showing a customer details form whose fields come from the business edit layout in the
 * startup settings. onCreate takes the customer profile from saved state or, on first creation,
 * from the required arguments. onCreateView builds a FormBuilder and prefills it from the
 * customer's parameters unless saved inputs exist. Its dependency map makes every other field
 * depend on the customer type field, merged with the layout's own dependencies. Form values and
 * errors, the profile and the attached flag are saved for recreation.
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
import java.util.HashMap;

import callbacks.ClickCallback;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import m0.u_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class CustomerDetailsFragment extends u_2 {
    // Views
    public RelativeLayout rootLayout;
    public LinearLayout formContainer;

    // Input
    public FormBuilder formBuilder;
    /**
     * Restored form values; null means the form is prefilled from userData.
     */
    public ArrayList<String> savedInputs;
    /**
     * Restored form errors, handed to the form builder as its inputs.
     */
    public ArrayList<String> savedErrors;
    public CustomerProfile userData;

    // Data
    public boolean isAttached;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        isAttached = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");
            userData = savedInstanceState.getParcelable("userData");
            // onAttach runs before onCreate, so this restored value replaces the true that
            // onAttach just set.
            isAttached = savedInstanceState.getBoolean("isAttached");
        } else {
            Bundle args = getArguments();
            if (args == null) {
                // On first creation the arguments must exist. userData itself may still be null,
                // and prefill copes with that.
                throw new IllegalArgumentException("getArguments() == null");
            }

            userData = args.getParcelable("userData");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_customer_details, container, false);

        // Views
        rootLayout = view.findViewById(R.id.root_layout);
        formContainer = view.findViewById(R.id.inputs_container);

        Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        // Add form components
        if (formBuilder != null) formBuilder.clearViews();

        FormBuilderState formBuilderState = new FormBuilderState();

        formBuilderState.container = formContainer;
        formBuilderState.inflater = getLayoutInflater();
        formBuilderState.context = inflater.getContext();
        // The same layout is resolved again below for the dependency map and for prefill; indexes
        // in the map and the values are treated as positions in this field list.
        formBuilderState.fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEditBusiness());

        // Build the dependant bindings including the customer type field
        ArrayList<StartupConfig.FormField> businessFields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEditBusiness());
        HashMap<Integer, ArrayList<Integer>> fieldMap = new HashMap<>();
        HashMap<Integer, ArrayList<Integer>> dependencies = FormBuilder.buildDependencies(businessFields);
        ArrayList<Integer> dependentFields = new ArrayList<>();
        int customerTypeIndex = -1;
        // Finds the customer type field and lists every other index as depending on it. If several
        // fields have that type, the last one wins. For example, fields [name, type, vat] give
        // type index 1 and dependents [0, 2].
        for (int i = 0; i < businessFields.size(); i++) {
            if (businessFields.get(i).getFieldType() == StartupConfig.FormField.FieldType.CUSTOMERTYPE) {
                customerTypeIndex = i;
            } else {
                dependentFields.add(Integer.valueOf(i));
            }
        }
        // The entry is added only when there is a customer type field and at least one other
        // field.
        if (customerTypeIndex != -1 && !dependentFields.isEmpty()) {
            fieldMap.put(customerTypeIndex, dependentFields);
        }
        // The layout's own dependencies are merged in afterwards. A key that is also the customer
        // type index replaces the entry built above.
        if (dependencies != null) {
            fieldMap.putAll(dependencies);
        }
        // An empty map is passed on as null.
        formBuilderState.fieldMap = fieldMap.isEmpty() ? null : fieldMap;

        // Prefill the inputs from the customer when nothing was saved
        ArrayList<String> values = savedInputs;
        if (values == null) {
            CustomerProfile profile = userData;
            ArrayList<StartupConfig.FormField> fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getEditBusiness());
            values = FormBuilder.defaultValuesFor(fields);
            // Prefill runs only when a profile with a customer is present. Position i takes the
            // customer's parameter for field i, converted by getNameByCode, when the result is not
            // blank; otherwise the field's default value stays.
            if (profile != null && profile.getCustomer() != null) {
                for (int i = 0; i < fields.size(); i++) {
                    String nameByCode = StartupConfig.FormField.FieldType.getNameByCode((String) profile.getCustomer().getParameters().get(fields.get(i).getApiFieldName()), fields.get(i).getFieldType());
                    if (nameByCode != null && !nameByCode.trim().isEmpty()) {
                        values.set(i, nameByCode);
                    }
                }
            }
        }
        formBuilderState.values = values;
        formBuilderState.inputs = savedErrors;
        formBuilderState.changeListener = new ClickCallback(16, this);
        formBuilderState.formDelegate = getChildFragmentManager();

        // Create the FormBuilder instance
        formBuilder = new FormBuilder(formBuilderState);

        inflater.getContext();

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        isAttached = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // formBuilder is null if the view was never created, and then null is saved, which leads
        // to a fresh prefill later.
        outState.putStringArrayList("savedInputs", formBuilder == null ? null : formBuilder.values);
        outState.putStringArrayList("savedErrors", formBuilder == null ? null : formBuilder.errors);

        outState.putParcelable("userData", userData);
        outState.putBoolean("isAttached", isAttached);
    }
}
