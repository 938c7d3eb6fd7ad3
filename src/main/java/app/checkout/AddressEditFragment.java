/*
 * Screen for editing one saved customer address. newInstance packs the customer, the address, the
 * other addresses, the next step and a remove flag into the arguments; onCreate reads them back,
 * from saved state when there is one. onCreateView builds the input form with FormBuilder and sets
 * the default-address checkboxes according to the store's default-address setting. submitAddress
 * validates the form, puts both save controls into a loading state and sends the customer with
 * every address through updateAccount, with AddressLoadCallback handling the reply.
 * hideSubmitLoading and hideSaveLoading undo that loading state, and onDestroy cancels calls still
 * in flight and closes open dialogs.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.customer.CustomerProfile;
import app.codec.RequestBodyFactory;
import app.home.ClickHandler;
import app.network.api.ApiService2;
import callbacks.ClickCallback;
import messagebar.MessageBar;
import network.ApiCall;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import app.font.FontLoader;
import app.font.FontWeight;
import media.MediaTypeUtil;
import androidx.appcompat.app.AlertDialog;
import m0.u_2;
import http.JsonRequestBody;
import http.PatternHolder;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressEditFragment extends u_2 {
    public static final int INITIAL_STATE = 0;

    // UI
    public MainActivity listener;
    /**
     * Never assigned in the code here; dismissProgressDialog closes it, and onDestroy calls that.
     */
    public AlertDialog progressDialog;
    /**
     * Holds the last no-connection snackbar so that onDestroy can dismiss it.
     */
    public MessageBar mSnackbar;
    /**
     * onDestroy dismisses this only while it is showing.
     */
    public AlertDialog mAlert = null;

    /**
     * Taken from the activity's layout, not from this fragment's view, and used as the anchor for
     * snackbars.
     */
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;

    /**
     * Toolbar save control; while a request runs it is hidden and loadingIndicator is shown in its
     * place.
     */
    public TextView saveLabel;
    public ApptonizeCircularProgressIndicator loadingIndicator;

    public LinearLayout inputsContainer;
    public LinearLayout billingDeliveryContainer;
    public CheckBox billingCheckBox;
    public CheckBox deliveryCheckBox;

    /**
     * Bottom save button; while a request runs its text is emptied and submitLoading is shown over
     * it.
     */
    public Button submitButton;
    public ApptonizeCircularProgressIndicator submitLoading;
    public TextView removeButton;

    /**
     * A new builder is made on every onCreateView, and the previous one's views are cleared first.
     */
    public FormBuilder formBuilder;

    // Requests
    public ApiCall pendingRequest;
    /**
     * onDestroy cancels this too, but nothing in the code here assigns it.
     */
    public ApiCall pendingValidation;

    // Inputs
    public ArrayList<String> savedInputs;
    /**
     * Restored form errors, handed to the form builder as its inputs.
     */
    public ArrayList<String> savedErrors;

    // Data
    public CustomerProfile.CustomerDetails customer;
    public CustomerProfile.CustomerAddress addressToEdit;
    public ArrayList<CustomerProfile.CustomerAddress> otherAddresses;

    public NavigationAction nextStep;
    public boolean allowRemoveAddress;

    /**
     * Undoes the button part of submitAddress's loading state: the label text comes back and
     * clicks are allowed again. It does nothing before the view exists (null) or when the spinner
     * is already GONE, so calling it twice is harmless.
     */
    public static void hideSubmitLoading(AddressEditFragment fragment) {
        View submitLoading = fragment.submitLoading;
        if (submitLoading != null && submitLoading.getVisibility() != View.GONE) {
            fragment.submitLoading.setVisibility(View.GONE);
            fragment.submitButton.setText(ResourceStrings.getText(R.string.toolbar_save_button));
            fragment.submitButton.setClickable(true);
        }
    }

    /**
     * Same as hideSubmitLoading, for the toolbar: the spinner is hidden and the save label is
     * shown and made clickable again.
     */
    public static void hideSaveLoading(AddressEditFragment fragment) {
        View loadingIndicator = fragment.loadingIndicator;
        if (loadingIndicator != null && loadingIndicator.getVisibility() != View.GONE) {
            fragment.loadingIndicator.setVisibility(View.GONE);
            fragment.saveLabel.setVisibility(View.VISIBLE);
            fragment.saveLabel.setClickable(true);
        }
    }

    /**
     * The Bundle keys here must match the ones onCreate reads. nextStep goes in as a Serializable,
     * and the customer and addresses as Parcelables.
     */
    public static AddressEditFragment newInstance(CustomerProfile.CustomerDetails customer, CustomerProfile.CustomerAddress addressToEdit, ArrayList<CustomerProfile.CustomerAddress> otherAddresses, NavigationAction nextStep, boolean allowRemoveAddress) {
        AddressEditFragment fragment = new AddressEditFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("customer", customer);
        bundle.putParcelable("addressToEdit", addressToEdit);
        bundle.putParcelableArrayList("otherAddresses", otherAddresses);
        bundle.putSerializable("nextStep", nextStep);
        bundle.putBoolean("allowRemoveAddress", allowRemoveAddress);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity. A failed cast is reported to Crashlytics and then
        // thrown again with a clearer message.
        try {
            listener = (MainActivity) getActivity();
        } catch (ClassCastException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so values changed after creation survive
        // recreation. On first creation the arguments are required, and their absence throws
        // IllegalArgumentException.
        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");

            customer = savedInstanceState.getParcelable("customer");
            addressToEdit = savedInstanceState.getParcelable("addressToEdit");
            otherAddresses = savedInstanceState.getParcelableArrayList("otherAddresses");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
            allowRemoveAddress = savedInstanceState.getBoolean("allowRemoveAddress");
        } else {
            Bundle args = getArguments();
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            customer = args.getParcelable("customer");
            addressToEdit = args.getParcelable("addressToEdit");
            otherAddresses = args.getParcelableArrayList("otherAddresses");
            nextStep = (NavigationAction) args.getSerializable("nextStep");
            allowRemoveAddress = args.getBoolean("allowRemoveAddress");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Clears the activity's navigation and menu selection while this screen is shown.
        MainActivity mainActivity = ((MainActivity) listener);
        ErrorLogger.setupActivity(mainActivity, false, false, 1);
        mainActivity.setSelectedNavItem(-1L, null);
        mainActivity.setSelectedMenuItem(null);

        View view = inflater.inflate(R.layout.fragment_address_edit, container, false);
        coordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinator);

        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        backButton = (ImageButton) view.findViewById(R.id.back_button);
        titleView = (TextView) view.findViewById(R.id.title_text);

        saveLabel = (TextView) view.findViewById(R.id.save_label);
        loadingIndicator = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.loading_cover);

        inputsContainer = (LinearLayout) view.findViewById(R.id.inputs_container);

        billingDeliveryContainer = (LinearLayout) view.findViewById(R.id.billing_delivery_container);
        billingCheckBox = (CheckBox) view.findViewById(R.id.billing_checkbox);
        deliveryCheckBox = (CheckBox) view.findViewById(R.id.delivery_checkbox);

        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitLoading = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.submit_loading_cover);
        removeButton = (TextView) view.findViewById(R.id.remove_button);

        Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        backButton.setImageResource(LevelIcons.getLevelFrame());

        // With NONE the checkboxes stay hidden but still take the address's current flags, because
        // submitAddress reads them. The address is then sent with its billing and delivery flags
        // unchanged.
        if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.NONE) {
            billingDeliveryContainer.setVisibility(View.GONE);

            billingCheckBox.setChecked(addressToEdit.isDefaultBillingAddress());
            // A box that is already checked cannot be clicked. An address that is already the
            // default stays default here and can only lose that when another address takes it.
            billingCheckBox.setClickable(!addressToEdit.isDefaultBillingAddress());

            deliveryCheckBox.setChecked(addressToEdit.isDefaultDeliveryAddress());
            deliveryCheckBox.setClickable(!addressToEdit.isDefaultDeliveryAddress());
        } else if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.ONE) {
            billingDeliveryContainer.setVisibility(View.VISIBLE);

            billingCheckBox.setVisibility(View.VISIBLE);
            deliveryCheckBox.setVisibility(View.GONE);

            billingCheckBox.setChecked(addressToEdit.isDefaultBillingAddress() && addressToEdit.isDefaultDeliveryAddress());
            billingCheckBox.setClickable(!(addressToEdit.isDefaultBillingAddress() || addressToEdit.isDefaultDeliveryAddress()));
        } else if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH) {
            billingDeliveryContainer.setVisibility(View.VISIBLE);

            billingCheckBox.setVisibility(View.VISIBLE);
            deliveryCheckBox.setVisibility(View.VISIBLE);

            billingCheckBox.setChecked(addressToEdit.isDefaultBillingAddress());
            billingCheckBox.setClickable(!addressToEdit.isDefaultBillingAddress());

            deliveryCheckBox.setChecked(addressToEdit.isDefaultDeliveryAddress());
            deliveryCheckBox.setClickable(!addressToEdit.isDefaultDeliveryAddress());
        }

        // The remove control appears only when the store supports it and the caller passed
        // allowRemoveAddress.
        if (StoreConfig.hasSupportAddress()) {
            removeButton.setVisibility(allowRemoveAddress ? View.VISIBLE : View.GONE);
        } else {
            removeButton.setVisibility(View.GONE);
        }

        if (formBuilder != null) formBuilder.clearViews();

        FormBuilderState formBuilderState = new FormBuilderState();

        formBuilderState.container = inputsContainer;
        formBuilderState.inflater = getLayoutInflater();
        formBuilderState.context = inflater.getContext();
        formBuilderState.fields = StoreConfig.getAddressEditFields();
        formBuilderState.fieldMap = FormBuilder.buildDependencies(StoreConfig.getAddressEditFields());

        // Prefill the inputs from the address when nothing was saved
        ArrayList<String> values = savedInputs;
        // Prefill: start from each field's default value, then overwrite position i with the
        // address parameter for field i, converted by getNameByCode for that field's type. A blank
        // or missing result keeps the default. values and fields share indexes, so the two lists
        // must stay the same length and order.
        if (values == null) {
            CustomerProfile.CustomerAddress address = addressToEdit;
            ArrayList<StartupConfig.FormField> fields = StoreConfig.getAddressEditFields();
            values = FormBuilder.defaultValuesFor(fields);
            for (int i = 0; i < fields.size(); i++) {
                String nameByCode = StartupConfig.FormField.FieldType.getNameByCode((String) address.getParameters().get(fields.get(i).getApiFieldName()), fields.get(i).getFieldType());
                if (nameByCode != null && !nameByCode.trim().isEmpty()) {
                    values.set(i, nameByCode);
                }
            }
        }
        formBuilderState.values = values;
        formBuilderState.inputs = savedErrors;
        formBuilderState.changeListener = new ClickCallback(15, this);
        // Child fragment manager, so the builder can show its own child fragments under this one.
        formBuilderState.formDelegate = getChildFragmentManager();

        formBuilder = new FormBuilder(formBuilderState);

        Context ctx = inflater.getContext();

        titleView.setText(ResourceStrings.getText(R.string.edit_address));

        saveLabel.setText(ResourceStrings.getText(R.string.toolbar_save_button));

        // With BOTH each checkbox gets its own billing or delivery label; otherwise both use the
        // generic default-address text.
        billingCheckBox.setText(StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH ? ResourceStrings.getText(R.string.default_billing_address_checkbox) : ResourceStrings.getText(R.string.default_address_checkbox));
        deliveryCheckBox.setText(StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH ? ResourceStrings.getText(R.string.default_delivery_address_checkbox) : ResourceStrings.getText(R.string.default_address_checkbox));

        submitButton.setText(ResourceStrings.getText(R.string.toolbar_save_button));
        removeButton.setText(ResourceStrings.getText(R.string.address_remove));

        // Fonts
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));

        saveLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        billingCheckBox.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        deliveryCheckBox.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        removeButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // Listeners
        backButton.setOnClickListener(new ClickHandler(14, this));

        // One listener class serves all three controls; the last argument (0, 1, 2) tells the save
        // label, the submit button and the remove button apart.
        saveLabel.setOnClickListener(new DialogClickListener(this, ctx, 0));
        submitButton.setOnClickListener(new DialogClickListener(this, ctx, 1));
        removeButton.setOnClickListener(new DialogClickListener(this, ctx, 2));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Drops the reference to the activity once the fragment is no longer attached to it.
        listener = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancels any call still in flight and closes the snackbar and alert so that none of them
        // outlive the fragment.
        dismissProgressDialog();

        if (pendingRequest != null) pendingRequest.cancel();
        if (pendingValidation != null) pendingValidation.cancel();

        if (mSnackbar != null) mSnackbar.dismiss();
        if (mAlert != null && mAlert.isShowing()) mAlert.dismiss();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // formBuilder is null if the view was never created, and then null is saved. onCreate
        // reads that back as "nothing saved", so the form is prefilled again.
        outState.putStringArrayList("savedInputs", formBuilder == null ? null : formBuilder.values);
        outState.putStringArrayList("savedErrors", formBuilder == null ? null : formBuilder.errors);

        outState.putParcelable("customer", customer);
        outState.putParcelable("addressToEdit", addressToEdit);
        outState.putParcelableArrayList("otherAddresses", otherAddresses);
        outState.putSerializable("nextStep", nextStep);
        outState.putBoolean("allowRemoveAddress", allowRemoveAddress);
    }

    /**
     * Does nothing unless the form validates. Without a connection it shows a snackbar and returns
     * before any loading state is set, so the controls stay usable.
     */
    public final void submitAddress(final Context context) {
        if (formBuilder.validate(null)) {
            if (!ApptonizeApplication.connectivity.isConnected()) {
                mSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1);
                mSnackbar.show();

                return;
            }

            String authorizationToken = PreferenceStore.getCustomerId();
            String appToken = PreferenceStore.getCustomerIdentifier();
            CustomerProfile.CustomerDetails customer = this.customer;
            JSONObject address = formBuilder.toJsonObject();
            String addressId = this.addressToEdit.getId();
            boolean isDefaultBillingAddress = billingCheckBox.isChecked();
            // The delivery flag comes from the delivery checkbox under BOTH or NONE. Under ONE it
            // copies the single billing checkbox. For example, with ONE and the box checked, both
            // flags are sent as true.
            boolean isDefaultDeliveryAddress = StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH || StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.NONE ? deliveryCheckBox.isChecked() : billingCheckBox.isChecked();
            ArrayList<CustomerProfile.CustomerAddress> otherAddresses = this.otherAddresses;

            // Each loading state is set only when it is not already visible, so repeated calls do
            // not change it again. It stays until hideSaveLoading or hideSubmitLoading runs.
            if (loadingIndicator != null && loadingIndicator.getVisibility() != View.VISIBLE) {
                saveLabel.setVisibility(View.INVISIBLE);
                saveLabel.setClickable(false);

                loadingIndicator.setVisibility(View.VISIBLE);
            }

            if (submitLoading != null && submitLoading.getVisibility() != View.VISIBLE) {
                submitButton.setText("");
                submitButton.setClickable(false);

                submitLoading.setVisibility(View.VISIBLE);
            }

            // Build the customer with all addresses
            JSONObject json = new JSONObject();

            try {
                JSONArray jsonAddresses = new JSONArray();

                address.put("id", addressId);
                address.put("isdefaultbilling", isDefaultBillingAddress);
                address.put("isdefaultdelivery", isDefaultDeliveryAddress);
                jsonAddresses.put(address);

                if (otherAddresses != null && !otherAddresses.isEmpty()) {
                    for (CustomerProfile.CustomerAddress otherAddress : otherAddresses) {
                        // Another address keeps a default flag only when the edited one does not
                        // claim it. For example, if the edited address is now default billing,
                        // every other address is sent with billing false and keeps its own
                        // delivery flag.
                        boolean otherIsDefaultBilling = !isDefaultBillingAddress && otherAddress.isDefaultBillingAddress();
                        boolean otherIsDefaultDelivery = !isDefaultDeliveryAddress && otherAddress.isDefaultDeliveryAddress();

                        jsonAddresses.put(otherAddress.toJson(otherIsDefaultBilling, otherIsDefaultDelivery));
                    }
                }

                json.put("customerid", authorizationToken);
                json.put("customeridentifier", appToken);
                json.put("customer", customer.toJson());
                json.put("addresses", jsonAddresses);
            } catch (JSONException ex) {
                ErrorLogger.log(ex);
            }

            String body = json.toString();
            Pattern pattern = PatternHolder.pattern;
            // The body is sent as UTF-8 JSON.
            final JsonRequestBody params = RequestBodyFactory.create(body, MediaTypeUtil.parse("application/json; charset=utf-8"));

            // The call is kept in pendingRequest so that onDestroy can cancel it. The callback
            // gets this fragment and the context given here.
            pendingRequest = ApiService2.create(0, false).updateAccount(params);
            pendingRequest.enqueue(new AddressLoadCallback(this, context));
        }
    }

    /**
     * Safe to call when no dialog was ever created or when it is already closed.
     */
    public final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
