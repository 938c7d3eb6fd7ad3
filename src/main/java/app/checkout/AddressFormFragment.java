/*
 * Shows an editable guest address form for either a delivery or a billing address, built from the
 * guestAddressEdit field layout in the cached startup settings. The address type and the next
 * navigation step come from the arguments on first creation, and from saved state after
 * recreation. Saved state also holds the form's current values and errors. onCreateView rebuilds a
 * FormBuilder over the form container. It fills the form with restored values if there are any,
 * and otherwise with the guest address stored in PreferenceStore. The back and save controls are
 * handed to ActionClickListener2.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;

import callbacks.ClickCallback;

import app.filtercache.AppCache;

import app.font.FontLoader;
import app.font.FontWeight;


import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class AddressFormFragment extends m0.u_2 {
    public LinearLayout formContainer;
    public FormBuilder formController;
    /**
     * Set in onAttach and cleared in onDetach. It is null whenever the fragment is not attached to
     * a MainActivity.
     */
    public MainActivity callbacks;
    /**
     * These are non-null only after a restore. savedInputs also decides whether onCreateView
     * prefills from stored data.
     */
    public ArrayList<String> savedInputs;
    public ArrayList<String> savedErrors;
    public AddressType addressType;
    public NavigationAction nextStep;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText;
    public TextView actionText;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any other activity type fails fast. The cast error is reported to Crashlytics, then
            // thrown again with a message that names the required class.
            this.callbacks = (MainActivity) getActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callbacks = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // When no form has been built yet, null values and errors are saved, and a later restore
        // then falls back to prefilling.
        outState.putStringArrayList("savedInputs", this.formController == null ? null : this.formController.values);
        outState.putStringArrayList("savedErrors", this.formController != null ? this.formController.errors : null);
        outState.putSerializable("addressType", this.addressType);
        outState.putSerializable("nextStep", this.nextStep);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so a recreated form keeps its type and next step
        // even if the arguments are gone.
        if (savedInstanceState != null) {
            this.savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            this.savedErrors = savedInstanceState.getStringArrayList("savedErrors");
            this.addressType = (AddressType) savedInstanceState.getSerializable("addressType");
            this.nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                this.addressType = (AddressType) args.getSerializable("addressType");
                this.nextStep = (NavigationAction) args.getSerializable("nextStep");
            } else {
                // A first creation with no arguments is rejected, because the fragment cannot tell
                // which address it edits.
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) this.callbacks;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setSelectedNavItem(-1L, null);
        activity.setSelectedMenuItem(null);
        View root = inflater.inflate(R.layout.fragment_address_form, container, false);
        this.rootLayout = root.findViewById(R.id.layout_root);
        this.backButton = root.findViewById(R.id.back_button);
        this.titleText = root.findViewById(R.id.address_form_title);
        this.actionText = root.findViewById(R.id.btnContinue);
        ApptonizeCircularProgressIndicator loadingView = root.findViewById(R.id.loading_view);
        this.formContainer = root.findViewById(R.id.form_container);

        Context context = inflater.getContext();
        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        this.backButton.setImageResource(R.drawable.icon_arrow_left_24);

        // A controller left over from an earlier view is told to clear its views before a new one
        // is built for the new container.
        if (this.formController != null) {
            this.formController.clearViews();
        }

        FormBuilderState formState = new FormBuilderState();
        formState.container = this.formContainer;
        formState.inflater = getLayoutInflater();
        formState.context = inflater.getContext();

        // The field list and the dependency map come from the same guestAddressEdit layout. Values
        // are matched to fields by index, so both must keep the layout's order.
        formState.fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuestAddressEdit());
        formState.fieldMap = FormBuilder.buildDependencies(StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuestAddressEdit()));

        // Without restored input, prefill the form from the stored guest address
        ArrayList<String> values = this.savedInputs;
        if (values == null) {
            inflater.getContext();
            ArrayList<StartupConfig.FormField> fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getGuestAddressEdit());
            // Prefilling starts from each field's default value. A stored entry replaces a default
            // only when it is non-blank.
            values = FormBuilder.defaultValuesFor(fields);
            HashMap<String, String> savedAddress = PreferenceStore.getGuestAddress(this.addressType).getParameters();
            for (int i = 0; i < fields.size(); i++) {
                // Stored values are keyed by the field's API name. getNameByCode turns the stored
                // code into the form's value for that field type. A missing key or a blank result
                // keeps the default.
                String val = StartupConfig.FormField.FieldType.getNameByCode(
                        savedAddress.get(fields.get(i).getApiFieldName()),
                        fields.get(i).getFieldType()
                );
                if (val != null && !val.trim().isEmpty()) {
                    values.set(i, val);
                }
            }
        }
        formState.values = values;
        // The restored error list goes into the state's inputs slot, next to the values.
        formState.inputs = this.savedErrors;
        formState.changeListener = new ClickCallback(17, this);
        formState.formDelegate = getChildFragmentManager();
        this.formController = new FormBuilder(formState);

        Context ctx2 = inflater.getContext();
        AddressType type = this.addressType;
        // Only DELIVERY and BILLING set a title. Any other type keeps whatever text the layout
        // gives the title view.
        if (type == AddressType.DELIVERY) {
            this.titleText.setText(ResourceStrings.getText(R.string.delivery_address));
        } else if (type == AddressType.BILLING) {
            this.titleText.setText(ResourceStrings.getText(R.string.billing_address));
        }

        this.actionText.setText(ResourceStrings.getText(R.string.toolbar_save_button));
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.actionText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.backButton.setOnClickListener(new ActionClickListener2(this));
        // The save control uses the listener form that also takes the inflater's context. The back
        // button uses the form without it.
        this.actionText.setOnClickListener(new ActionClickListener2(this, ctx2));

        return root;
    }
}
