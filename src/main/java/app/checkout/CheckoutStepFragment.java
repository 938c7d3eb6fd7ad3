/*
 * Builds and restores one checkout form step whose fields are StoreConfig's register fields merged
 * with its register business fields. V reads selectedNavDrawerId and nextStep from saved state or
 * from the arguments. W then assembles a FormBuilderState from the merged list, a dependency map
 * keyed by field position, and any restored inputs and errors, and builds a new FormBuilder from
 * it. d0 writes the FormBuilder's values and errors under the same keys V reads, so typed input
 * survives recreation. hideProgress leaves the busy state by hiding the progress view and making
 * the submit button a clickable register button again.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callbacks.ClickCallback;
import app.font.FontLoader;
import app.font.FontWeight;
import app.ui.click.ActionClickListener;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Fragment used for one of the steps in the checkout, a FormController is used to create the content
 */
public class CheckoutStepFragment extends m0.u_2 {

    public static final int NO_VALUE = 0;

    /**
     * Set in U only when F casts to AccountTabsFragment, and cleared again in Z.
     */
    public AccountTabsFragment host;
    public FormBuilder formController;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout containerLayout;
    public Button submitButton;
    public M2.i progressView;
    public MessageBar stepListener;
    public Z6.d_2 pendingTask;
    public RelativeLayout rootLayout;
    /**
     * Both lists stay null unless V finds saved state; W hands them to the next FormBuilder as its
     * starting values and errors.
     */
    public ArrayList<String> savedInputs;
    public ArrayList<String> savedErrors;
    /**
     * Bundle.getLong returns 0 when the key is absent, so a missing argument leaves this at 0.
     */
    public long selectedNavDrawerId;
    public NavigationAction nextStep;

    /**
     * Does nothing if the progress view is missing or already GONE, so calling it twice is
     * harmless. Once the progress view exists, submitButton is touched too, so both come from the
     * same inflated layout in W.
     */
    public static void hideProgress(CheckoutStepFragment fragment) {
        if (fragment.progressView != null && fragment.progressView.getVisibility() != View.GONE) {
            fragment.progressView.setVisibility(View.GONE);
            fragment.submitButton.setText(ResourceStrings.getText(R.string.register));
            fragment.submitButton.setClickable(true);
        }
    }

    /**
     * Returns a new list and leaves both inputs as they are. Example: list [A, CT, B] with
     * secondList [X, Y] gives [A, CT, X, Y, B]; without a CUSTOMERTYPE field it gives [A, B, X,
     * Y]. An empty secondList yields a plain copy of list.
     */
    public static ArrayList<StartupConfig.FormField> mergeFieldLists(ArrayList<StartupConfig.FormField> list, ArrayList<StartupConfig.FormField> secondList) {
        ArrayList<StartupConfig.FormField> mergedFieldList;
        // Check if order type fields contain customer type
        int customerTypeIndex = -1;
        mergedFieldList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The break means only the first CUSTOMERTYPE field decides where the insert goes.
            if (list.get(i).getFieldType() == StartupConfig.FormField.FieldType.CUSTOMERTYPE) {
                customerTypeIndex = i;
                break;
            }
        }
        /*
          If customer type was found in the order type fields, insert the extra fields right after it,
          otherwise append them at the end.
         */
        if (customerTypeIndex != -1) {
            mergedFieldList.addAll(list);
            // The insert index refers to the copy just made, so the extra fields land right after
            // the customer type field and push the rest of list back.
            mergedFieldList.addAll(customerTypeIndex + 1, secondList);
        } else {
            mergedFieldList.addAll(list);
            mergedFieldList.addAll(secondList);
        }
        return mergedFieldList;
    }

    @Override
    public final void U(@NonNull Context context) {
        super.U(context);
        // The host must be the AccountTabsFragment. The cast error is recorded in Crashlytics and
        // then rethrown with a clearer message, so a wrong host fails at attach time and not at
        // first use.
        if (F != null) {
            try {
                host = (AccountTabsFragment) F;
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(F.toString()
                        + " must implement "
                        + AccountTabsFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state wins over the arguments; the keys match those written in d0.
        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
        } else {
            final Bundle arguments = q;
            if (arguments == null) {
                // Without saved state, arguments are required, and a missing bundle fails fast
                // here.
                throw new IllegalArgumentException("getArguments() == null");
            } else {
                selectedNavDrawerId = arguments.getLong("selectedNavDrawerId");
                nextStep = (NavigationAction) arguments.getSerializable("nextStep");
            }
        }
    }

    @Override
    public final void d0(@NonNull Bundle outState) {
        // With no FormBuilder yet, null lists are stored, and V later restores them as null.
        outState.putStringArrayList("savedInputs", formController == null ? null : formController.values);
        outState.putStringArrayList("savedErrors", formController == null ? null : formController.errors);
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putSerializable("nextStep", nextStep);
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_checkout_step, container, false);
        // Looked up through E(), not inside root, so this view lies outside this fragment's own
        // layout.
        coordinatorLayout = E().findViewById(R.id.coordinator);

        rootLayout = root.findViewById(R.id.rootLayout);
        containerLayout = root.findViewById(R.id.checkout_step_container);
        submitButton = root.findViewById(R.id.submit);
        progressView = root.findViewById(R.id.checkout_step_progress);

        final Context context = inflater.getContext();
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        // A FormBuilder left from an earlier view clears its views before W replaces it, as each
        // new view gets a fresh FormBuilder.
        if (formController != null) {
            formController.clearViews();
        }
        FormBuilderState formBuilderState = new FormBuilderState();
        formBuilderState.container = containerLayout;
        formBuilderState.inflater = getLayoutInflater();
        formBuilderState.context = inflater.getContext();
        // Get order type fields in case the checkoutField contains customerType field type and populate customer type and additional fields
        formBuilderState.fields = mergeFieldLists(StoreConfig.getRegisterFields(), StoreConfig.getRegisterBusinessFields());
        //Mark what checkoutFields need update whenever is selected the other customer type
        ArrayList<StartupConfig.FormField> checkoutFields = StoreConfig.getRegisterFields();
        ArrayList<StartupConfig.FormField> additionalCheckoutForms = StoreConfig.getRegisterBusinessFields();
        ArrayList<StartupConfig.FormField> orderFormsWithIncludedBusinessCheckoutFields = mergeFieldLists(checkoutFields, additionalCheckoutForms);
        HashMap<Integer, ArrayList<Integer>> dependenciesMap = new HashMap<>();

        // Indices in this map refer to positions in the merged list, so it must use the same merge
        // order as formBuilderState.fields.
        Map<Integer, ArrayList<Integer>> checkoutFieldsDependenciesMap = FormBuilder.buildDependencies(orderFormsWithIncludedBusinessCheckoutFields);

        // Example: merged [A, CT, X, Y, B] with business fields [X, Y] gives customerTypeIndex 1
        // and the influenced list [2, 3], so the map gets 1 -> [2, 3].
        if (!additionalCheckoutForms.isEmpty()) {
            ArrayList<Integer> fieldInfluencedByCustomerType = new ArrayList<>();
            int customerTypeIndex = -1;
            for (int i = 0; i < orderFormsWithIncludedBusinessCheckoutFields.size(); i++) {
                if (orderFormsWithIncludedBusinessCheckoutFields.get(i).getFieldType() == StartupConfig.FormField.FieldType.CUSTOMERTYPE) {
                    customerTypeIndex = i;
                    // continue rather than break, so when there are several CUSTOMERTYPE fields
                    // the last index wins, unlike mergeFieldLists, which stops at the first.
                    continue;
                }
                for (StartupConfig.FormField addCheckoutField : additionalCheckoutForms) {
                    if (orderFormsWithIncludedBusinessCheckoutFields.get(i).getApiFieldName().equals(addCheckoutField.getApiFieldName())) {
                        // The match is by API field name, so a name listed twice among the
                        // business fields adds the same index twice.
                        fieldInfluencedByCustomerType.add(i);
                    }
                }
            }
            if (customerTypeIndex != -1 && !fieldInfluencedByCustomerType.isEmpty()) {
                dependenciesMap.put(customerTypeIndex, fieldInfluencedByCustomerType);
            }
        }
        if (checkoutFieldsDependenciesMap != null) {
            // putAll runs after the customer type entry, so if buildDependencies returns the same
            // key it replaces that entry rather than merging the two lists.
            dependenciesMap.putAll(checkoutFieldsDependenciesMap);
        }
        // An empty map goes to the builder as null, not as an empty map.
        formBuilderState.fieldMap = dependenciesMap.isEmpty() ? null : dependenciesMap;
        formBuilderState.values = savedInputs;
        // The saved errors go into the inputs field, the counterpart of d0 saving
        // formController.errors.
        formBuilderState.inputs = savedErrors;
        formBuilderState.changeListener = new ClickCallback(19, this);
        formBuilderState.formDelegate = getChildFragmentManager();
        formController = new FormBuilder(formBuilderState);

        final Context finalContext = inflater.getContext();
        submitButton.setText(ResourceStrings.getText(R.string.register));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // The button's text and font are set here and not in hideProgress; hideProgress only
        // restores the text and clickability.
        submitButton.setOnClickListener(new ActionClickListener(this, 14, finalContext));
        return root;
    }

    @Override
    public final void Z() {
        N = true;
        // Drops the host reference taken in U.
        host = null;
    }

    @Override
    public final void b0() {
        N = true;
        // Neither field is assigned in this class, so each cleanup runs only when something else
        // has set it.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        if (stepListener != null) {
            stepListener.dismiss();
        }
    }

}
