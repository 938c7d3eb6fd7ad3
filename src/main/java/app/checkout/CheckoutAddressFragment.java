/*
 * Shows a form for adding a customer address during checkout, then sends it with the customer and
 * their existing addresses in one account-update request. newInstance packs the customer, the
 * other addresses and the next step into arguments. onCreate reads them back from saved state if
 * there is any, otherwise from those arguments, and onSaveInstanceState writes them out again with
 * the form's values and errors. onCreateView binds the views, sets the default-address checkboxes
 * from the store's default-address support setting, and rebuilds the FormBuilder. submitCheckout
 * validates the form, swaps both save controls for spinners and enqueues the request;
 * resetSubmitButton and showSaveText turn the spinners back into controls.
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

import app.network.api.ApiService2;
import app.codec.RequestBodyFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.customer.CustomerProfile;
import callbacks.ClickCallback;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import app.home.ClickHandler;
import http.JsonRequestBody;
import http.PatternHolder;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import app.logging.ErrorLogger;
import media.MediaTypeUtil;
import messagebar.MessageBar;
import network.ApiCall;
import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

public class CheckoutAddressFragment extends u_2 {

    public static final int INITIAL_STEP = 0;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    public MainActivity callback;

    /**
     * The in-flight account update, kept so onDestroy can cancel it.
     */
    public ApiCall request;

    public CoordinatorLayout coordinatorLayout;

    public RelativeLayout rootLayout;
    public ImageButton backButton;

    public TextView titleView;
    public TextView saveText;
    public ApptonizeCircularProgressIndicator loadingOverlay;
    public LinearLayout addressContainer;
    public LinearLayout optionsContainer;
    public CheckBox billingCheckBox;
    public CheckBox deliveryCheckBox;

    public Button submitButton;
    public ApptonizeCircularProgressIndicator submitSpinner;

    /**
     * Last snackbar shown for a missing connection, dismissed in onDestroy.
     */
    public MessageBar snackbar;

    public FormBuilder form;
    /**
     * Form values and errors restored in onCreate from saved state; both stay null on first
     * creation, and onCreateView hands them to the new FormBuilder.
     */
    public ArrayList savedInputs;
    public ArrayList savedErrors;

    /**
     * The customer, other addresses and next step come from the arguments or saved state under the
     * keys "customer", "otherAddresses" and "nextStep".
     */
    public CustomerProfile.CustomerDetails customer;
    public ArrayList otherAddresses;
    public NavigationAction nextStep;

    /**
     * Undoes the bottom spinner from submitCheckout: hides it, restores the save label and
     * re-enables clicks. It does nothing if the spinner is missing or already gone, so a second
     * call is harmless.
     */
    public static void resetSubmitButton(CheckoutAddressFragment fragment) {
        if (fragment.submitSpinner != null && fragment.submitSpinner.getVisibility() != View.GONE) {
            fragment.submitSpinner.setVisibility(View.GONE);
            fragment.submitButton.setText(ResourceStrings.getText(R.string.toolbar_save_button));
            fragment.submitButton.setClickable(true);
        }
    }

    /**
     * Counterpart of resetSubmitButton for the top save text. It hides the overlay and makes the
     * text visible and clickable again, only while the overlay is not already gone.
     */
    public static void showSaveText(CheckoutAddressFragment fragment) {
        if (fragment.loadingOverlay != null && fragment.loadingOverlay.getVisibility() != View.GONE) {
            fragment.loadingOverlay.setVisibility(View.GONE);
            fragment.saveText.setVisibility(View.VISIBLE);
            fragment.saveText.setClickable(true);
        }
    }

    /**
     * The argument keys must match those read in onCreate. The raw address list goes through
     * putParcelableArrayList, so its elements must be Parcelable.
     */
    public static CheckoutAddressFragment newInstance(CustomerProfile.CustomerDetails customerDetails, ArrayList addresses, NavigationAction navigationAction) {
        CheckoutAddressFragment fragment = new CheckoutAddressFragment();

        Bundle args = new Bundle();
        args.putParcelable("customer", customerDetails);
        args.putParcelableArrayList("otherAddresses", addresses);
        args.putSerializable("nextStep", navigationAction);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must be a MainActivity. If it is not, the failure is recorded with
            // Crashlytics and rethrown with a message naming the activity.
            callback = (MainActivity) getActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments. The form values and errors exist only
        // in saved state, never in the arguments.
        if (savedInstanceState != null) {
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");

            customer = savedInstanceState.getParcelable("customer");
            otherAddresses = savedInstanceState.getParcelableArrayList("otherAddresses");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
        } else {
            Bundle arguments = getArguments();
            // Only reached on first creation, which requires the fragment to have been built with
            // arguments, as newInstance does.
            if (arguments == null)
                throw new IllegalArgumentException("getArguments() == null");

            customer = arguments.getParcelable("customer");
            otherAddresses = arguments.getParcelableArrayList("otherAddresses");
            nextStep = (NavigationAction) arguments.getSerializable("nextStep");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Relies on callback having been set by onAttach before the view is created.
        MainActivity activityMain = (MainActivity) callback;
        ErrorLogger.setupActivity(activityMain, false, false, 1);

        activityMain.setSelectedNavItem(-1L, null);
        activityMain.setSelectedMenuItem(null);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_customer_address_input, container, false);
        // Taken from the activity rather than the inflated view; submitCheckout anchors its
        // no-connection snackbar to it.
        coordinatorLayout = getActivity().findViewById(R.id.coordinator);

        rootLayout = view.findViewById(R.id.layout);
        backButton = view.findViewById(R.id.back_button);

        titleView = view.findViewById(R.id.title_customer);
        saveText = view.findViewById(R.id.add_under_text);
        loadingOverlay = view.findViewById(R.id.progress_bar_container_top);
        addressContainer = view.findViewById(R.id.container);
        optionsContainer = view.findViewById(R.id.options_layout);
        billingCheckBox = view.findViewById(R.id.billing_address_checkbox);
        deliveryCheckBox = view.findViewById(R.id.delivery_address_checkbox);

        submitButton = view.findViewById(R.id.button);
        submitSpinner = view.findViewById(R.id.progress_bar_container_bottom);

        final Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        backButton.setImageResource(LevelIcons.getLevelFrame());

        // With no default-address support the options are hidden and both boxes are locked on.
        // submitCheckout then reads the delivery box, so the new address is sent as both default
        // billing and default delivery.
        if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.NONE) {
            optionsContainer.setVisibility(View.GONE);
            billingCheckBox.setChecked(true);
            billingCheckBox.setClickable(false);
            deliveryCheckBox.setChecked(true);
            deliveryCheckBox.setClickable(false);
        } else if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.ONE) {
            optionsContainer.setVisibility(View.VISIBLE);
            billingCheckBox.setVisibility(View.VISIBLE);
            deliveryCheckBox.setVisibility(View.GONE);

            if (otherAddresses == null
                || otherAddresses.isEmpty()
                || CheckoutUtils.findDefaultBillingAddress(otherAddresses) == null
                || CheckoutUtils.findDefaultDeliveryAddress(otherAddresses) == null) {
                billingCheckBox.setChecked(true);
                billingCheckBox.setClickable(false);
            }
        } else if (StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH) {
            optionsContainer.setVisibility(View.VISIBLE);
            billingCheckBox.setVisibility(View.VISIBLE);
            deliveryCheckBox.setVisibility(View.VISIBLE);

            if (otherAddresses == null
                || otherAddresses.isEmpty()
                || (CheckoutUtils.findDefaultBillingAddress(otherAddresses) == null && CheckoutUtils.findDefaultDeliveryAddress(otherAddresses) == null)) {
                billingCheckBox.setChecked(true);
                billingCheckBox.setClickable(false);
                deliveryCheckBox.setChecked(true);
                deliveryCheckBox.setClickable(false);
            } else {
                if (CheckoutUtils.findDefaultBillingAddress(otherAddresses) == null) {
                    billingCheckBox.setChecked(true);
                    billingCheckBox.setClickable(false);
                    deliveryCheckBox.setChecked(false);
                    deliveryCheckBox.setClickable(true);
                } else if (CheckoutUtils.findDefaultDeliveryAddress(otherAddresses) == null) {
                    deliveryCheckBox.setChecked(true);
                    deliveryCheckBox.setClickable(false);
                    billingCheckBox.setChecked(false);
                    billingCheckBox.setClickable(true);
                }
            }
        }

        // The form field outlives the view, so views from an earlier onCreateView are cleared
        // before a new form is built into the new container.
        if (form != null) {
            form.clearViews();
        }

        FormBuilderState formBuilderState = new FormBuilderState();
        formBuilderState.container = addressContainer;
        formBuilderState.inflater = getLayoutInflater();
        formBuilderState.context = inflater.getContext();
        formBuilderState.fields = StoreConfig.getAddressEditFields();
        // The field list and its dependency map both come from the same address-edit
        // configuration.
        formBuilderState.fieldMap = FormBuilder.buildDependencies(StoreConfig.getAddressEditFields());
        // Null on first creation; after recreation these carry the values and errors written by
        // onSaveInstanceState.
        formBuilderState.values = savedInputs;
        formBuilderState.inputs = savedErrors;
        formBuilderState.changeListener = new ClickCallback(12, this);
        formBuilderState.formDelegate = getChildFragmentManager();
        form = new FormBuilder(formBuilderState);

        final Context themedContext = inflater.getContext();

        // Text
        titleView.setText(ResourceStrings.getText(R.string.add_address));
        saveText.setText(ResourceStrings.getText(R.string.toolbar_save_button));

        // Only the separate-defaults mode gives each box its own label; the other modes use the
        // shared default-address label.
        billingCheckBox.setText(StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH ? ResourceStrings.getText(R.string.default_billing_address_checkbox) : ResourceStrings.getText(R.string.default_address_checkbox));
        deliveryCheckBox.setText(StoreConfig.getSupportDefaultAddress2() == StartupConfig.AppSettings.DefaultAddressSupport.BOTH ? ResourceStrings.getText(R.string.default_delivery_address_checkbox) : ResourceStrings.getText(R.string.default_address_checkbox));
        submitButton.setText(ResourceStrings.getText(R.string.toolbar_save_button));

        // Font
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        saveText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        billingCheckBox.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        deliveryCheckBox.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Listener
        backButton.setOnClickListener(new ClickHandler(0xa, this));
        // The top save text and the bottom button share a listener type over the themed context,
        // told apart by the numbers 0 and 1.
        saveText.setOnClickListener(new ContextClickListener2(this, themedContext, 0));
        submitButton.setOnClickListener(new ContextClickListener2(this, themedContext, 1));

        // Return the view
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Releases the activity so nothing here keeps a detached activity reachable.
        callback = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // An unfinished update is cancelled so it does not run on past the fragment.
        if (request != null) {
            request.cancel();
        }

        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The form is null if no view was ever created. Null lists are then saved and come back as
        // null in onCreate.
        bundle.putStringArrayList("savedInputs", form == null ? null : form.values);
        bundle.putStringArrayList("savedErrors", form == null ? null : form.errors);

        bundle.putParcelable("customer", customer);
        bundle.putParcelableArrayList("otherAddresses", otherAddresses);
        bundle.putSerializable("nextStep", nextStep);
    }

    /**
     * Submit the address data to the server
     */
    public final void submitCheckout(final Context context) {
        // Nothing happens when validation fails: no spinner is shown and no request is made.
        if (form.validate(null)) {
            // No internet connection?
            if (!ApptonizeApplication.connectivity.isConnected()) {
                snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1);
                snackbar.show();
                return;
            }

            String customerId = PreferenceStore.getCustomerId();
            String customerEndpoint = PreferenceStore.getCustomerIdentifier();
            CustomerProfile.CustomerDetails _customer = customer;
            JSONObject _address = form.toJsonObject();

            boolean _defaultBilling = billingCheckBox.isChecked();
            // Single-default mode reuses the billing box for delivery; the none and both modes
            // read the delivery box. For example, in single-default mode a checked billing box
            // sends true for both flags.
            boolean _defaultDelivery = (StoreConfig.getSupportDefaultAddress2() != StartupConfig.AppSettings.DefaultAddressSupport.BOTH && StoreConfig.getSupportDefaultAddress2() != StartupConfig.AppSettings.DefaultAddressSupport.NONE ? billingCheckBox : deliveryCheckBox).isChecked();

            ArrayList otherAddresses = this.otherAddresses;

            // Show loading overlay
            if (loadingOverlay != null && loadingOverlay.getVisibility() != View.VISIBLE) {
                saveText.setVisibility(View.INVISIBLE);
                saveText.setClickable(false);
                loadingOverlay.setVisibility(View.VISIBLE);
            }

            if (submitSpinner != null && submitSpinner.getVisibility() != View.VISIBLE) {
                submitButton.setText("");
                submitButton.setClickable(false);
                submitSpinner.setVisibility(View.VISIBLE);
            }

            JSONObject payload = new JSONObject();
            try {
                JSONArray addressArray = new JSONArray();

                // The new address gets a random UUID as its id before it joins the list. Its
                // default flags are the two booleans read above.
                _address.put("id", UUID.randomUUID().toString());
                _address.put("isdefaultbilling", _defaultBilling);
                _address.put("isdefaultdelivery", _defaultDelivery);

                addressArray.put(_address);

                if (otherAddresses != null) {
                    if (!otherAddresses.isEmpty()) {
                        // Each element of the raw list is cast to CustomerAddress, so any other
                        // element type throws ClassCastException.
                        for (Object object : (ArrayList<?>) otherAddresses) {
                            CustomerProfile.CustomerAddress address = (CustomerProfile.CustomerAddress) object;
                            // An existing address keeps its default flag only if the new address
                            // does not claim that default. For example, if the new address is
                            // default billing, every existing address is sent with default billing
                            // false.
                            addressArray.put(address.toJson((!_defaultBilling && address.isDefaultBillingAddress()), (!_defaultDelivery && address.isDefaultDeliveryAddress())));
                        }
                    }
                }

                payload.put("customerid", customerId);
                payload.put("customeridentifier", customerEndpoint);
                // The customer must be non-null here. A null customer throws NullPointerException,
                // which this catch does not handle.
                payload.put("customer", _customer.toJson());
                payload.put("addresses", addressArray);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }

            String payloadString = payload.toString();
            Pattern pattern = PatternHolder.PATTERN;

            // Create the body
            final JsonRequestBody body = RequestBodyFactory.create(payloadString, MediaTypeUtil.parse("application/json; charset=utf-8"));

            // Kept in the request field so onDestroy can cancel it.
            request = ApiService2.create(0x0, false).updateAccount(body);
            // The response is handled by AddressResponseCallback, which receives this fragment and
            // the context passed in.
            request.enqueue(new AddressResponseCallback(this, context));
        }
    }
}
