/*
 * Builds and hosts the guest details form in checkout. On each view creation it assembles a
 * FormBuilderState from the layout container, the inflater, the guest field layout from startup
 * settings and the current values, then creates a new FormBuilder over it. Values come from the
 * saved instance state when present; otherwise they come from field defaults overlaid with the
 * stored billing address. The back and continue buttons delegate to CheckoutClickListener, which
 * reads formManager and host from this fragment. Values and errors are written out in
 * onSaveInstanceState and read back in onCreate.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;

import app.filtercache.AppCache;

import app.font.FontLoader;
import app.font.FontWeight;

import m0.u_2;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import callbacks.ClickCallback;

import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;


/**
 * Guest Details page in the checkout flow.
 * <p>
 * Hosts a {@link FormBuilder}-generated form for the guest's details,
 * keeps the entered values and errors across state saves, and forwards submission
 * to the next step. Uses {@link FormBuilderState} to collect runtime dependencies
 * (container view, inflater, context, field list) in a single object.
 *
 * @see FormBuilder
 * @see FormBuilderState
 */
public class GuestDetailsFragment extends u_2 {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public android.widget.TextView titleText;
    public android.widget.TextView hintText;
    public LinearLayout fieldsContainer;
    public Button continueButton;

    /**
     * Rebuilt on every onCreateView and read by CheckoutClickListener on continue; it is null
     * until the first view is created, which onSaveInstanceState allows for.
     */
    public FormBuilder formManager;

    /**
     * Restored in onCreate from the saved bundle and null on a fresh start. A null savedInputs
     * triggers defaults plus billing prefill in onCreateView.
     */
    public ArrayList<String> savedInputs;
    public ArrayList<String> savedErrors;

    /** Host activity callbacks; the host must implement {@link GuestHost}. */
    public MainActivity host;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity is recorded to Crashlytics and rethrown with a message
        // naming the required type.
        try {
            host = (MainActivity) getActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() +
                    " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c) {
        ErrorLogger.setupActivity((MainActivity) host, false, false, 1);
        ((MainActivity) host).setSelectedNavItem(-1L, null);
        ((MainActivity) host).setSelectedMenuItem(null);

        View view = i.inflate(R.layout.checkout_details, c, false);

        rootLayout = view.findViewById(R.id.off_canvas_layout);
        backButton = view.findViewById(R.id.icon_arrow_left);
        titleText = view.findViewById(R.id.checkout_title);
        hintText = view.findViewById(R.id.checkout_hint);
        fieldsContainer = view.findViewById(R.id.guest_details_form_container);
        continueButton = view.findViewById(R.id.btn_continue);
        ApptonizeCircularProgressIndicator progressOverlay = view.findViewById(R.id.progress_overlay);

        final Context ctx = i.getContext();
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(ctx));

        // Back icon
        backButton.setImageResource(R.drawable.ic_arrow_left);

        // Recreate the form manager around its dependencies and dynamic state
        if (formManager != null) formManager.clearViews();

        FormBuilderState state = new FormBuilderState();
        state.container  = fieldsContainer;
        state.inflater   = getLayoutInflater();
        state.context    = i.getContext();
        // The guest field list is resolved once as the ordered field list and again to build the
        // dependency map used by FormBuilder.
        state.fields     = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuest());
        state.fieldMap   = FormBuilder.buildDependencies(StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuest()));


        ArrayList<String> inputs = savedInputs;
        if (inputs == null) {
            Context context = i.getContext();
            ArrayList<StartupConfig.FormField> fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuest());
            // Defaults are indexed like fields, so position i in inputs belongs to field i; the
            // loop below relies on this when overwriting entries.
            inputs = FormBuilder.defaultValuesFor(fields);

            // Prefill the form with saved BILLING address parameters
            HashMap<String, String> params = PreferenceStore.getGuestAddress(AddressType.BILLING).getParameters();
            for (int currentPosition = 0; currentPosition < fields.size(); currentPosition++) {
                String k = fields.get(currentPosition).getApiFieldName();
                // Each stored billing value is looked up by the field's API name and converted by
                // getNameByCode for the field type. It replaces the default only when the result
                // is non-null and non-blank, so missing keys keep their defaults.
                String theValue = StartupConfig.FormField.FieldType.getNameByCode(params.get(k), fields.get(currentPosition).getFieldType());
                if (theValue != null && !theValue.trim().isEmpty()) {
                    inputs.set(currentPosition, theValue);
                }
            }
        }
        state.values = inputs;
        // Saved errors go into the state's inputs slot and are null on a fresh start.
        state.inputs = savedErrors;
        state.changeListener = new ClickCallback(13, this);
        state.formDelegate = getChildFragmentManager();

        formManager = new FormBuilder(state);

        // Copy & fonts
        final Context ctx2 = i.getContext();
        titleText.setText(ResourceStrings.getText(R.string.order_as_a_guest));
        hintText.setText(ResourceStrings.getText(R.string.guest_details_hint));
        continueButton.setText(ResourceStrings.getText(R.string.toolbar_next_button));
        // The hint text is set but then hidden, so only the title shows above the fields.
        hintText.setVisibility(View.GONE);

        titleText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        hintText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        continueButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Listeners
        backButton.setOnClickListener(new CheckoutClickListener(this));
        // The two-argument constructor selects the submit behaviour of CheckoutClickListener; the
        // one-argument one above selects back.
        continueButton.setOnClickListener(new CheckoutClickListener(this, ctx2));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Kept while the view is rebuilt from the back stack; onAttach sets it again.
        host = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle out) {
        // Stores the builder's live values and errors. If no view was ever created, both keys hold
        // null, which onCreate turns back into null fields.
        out.putStringArrayList("savedInputs", formManager == null ? null : formManager.values);
        out.putStringArrayList("savedErrors", formManager == null ? null : formManager.errors);
    }
}
