/*
 * Shows a customer's saved addresses as a selectable list for checkout, chooses which row starts
 * selected and moves that row to the top. Settings come in through the newInstance arguments, or
 * from saved state after recreation, and onSaveInstanceState writes the same keys back.
 * onCreateView builds the adapter from the fragment's address list, and onResume calls
 * fetchAddresses. fetchAddresses either shows a retry bar when offline or sends an account request
 * whose callback receives this fragment. Pending requests, bars and the progress dialog are kept
 * in fields so onDestroy can cancel or dismiss them.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import m0.u_2;
import app.content.SnackbarFactory;
import app.customer.CustomerProfile;
import messagebar.MessageBar;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.logging.ErrorLogger;
import network.ApiCall;
import app.network.api.ApiService2;
import androidx.appcompat.app.AlertDialog;
import app.ui.click.AddressAdapter;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class AddressPickerFragment extends u_2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * onCreate reads these six values from the arguments or saved state, and onSaveInstanceState
     * writes them back under the same key names.
     */
    public AddressType addressType;
    public OrderDestination pickerType;
    public String billingId;
    public String deliveryId;
    public boolean allowModifyDefault;
    public NavigationAction nextStep;

    /**
     * onAttach sets this from the host activity and onDetach clears it, so it is null between
     * detach and the next attach.
     */
    public MainActivity listener;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView addAddressButton;
    public TextView messageView;
    public ApptonizeCircularProgressIndicator loadingView;

    public RecyclerView addressList;
    public AddressAdapter addressAdapter;

    /**
     * This starts empty and is replaced by the saved list on recreation. onCreateView sorts it and
     * moves the chosen row to index 0, so its order changes in place.
     */
    public ArrayList addressesList = new ArrayList();
    public CustomerProfile userData = null;

    /**
     * Both bars are kept so onDestroy can dismiss whichever is still up: the offline bar comes
     * from fetchAddresses and the error bar from showMessage.
     */
    public MessageBar networkSnackbar;
    public MessageBar messageSnackbar;
    public AlertDialog progressDialog;
    /**
     * fetchAddresses sets pendingRequest, and onDestroy cancels both requests when they are
     * non-null.
     */
    public ApiCall pendingRequest;
    public ApiCall pendingRefreshRequest;


    /**
     * Packs the picker settings into the arguments that onCreate reads; this factory always sets
     * nextStep to NONE.
     */
    public static AddressPickerFragment newInstance(AddressType addressType, OrderDestination pickerType, String selectedBillingAddressId, String selectedDeliveryAddressId, boolean allowModifyDefault) {
        NavigationAction nextStep = NavigationAction.NONE;
        AddressPickerFragment fragment = new AddressPickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("addressType", addressType);
        args.putSerializable("pickerType", pickerType);
        args.putString("billingId", selectedBillingAddressId);
        args.putString("deliveryId", selectedDeliveryAddressId);
        args.putBoolean("allowModifyDefault", allowModifyDefault);
        args.putSerializable("nextStep", nextStep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast is checked here so a wrong host fails at attach time. The exception is recorded
        // to Crashlytics before a clearer one is thrown.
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
        // Saved state takes precedence over arguments because it also holds the address list and
        // profile loaded before recreation; arguments carry only the initial settings.
        if (savedInstanceState != null) {
            addressType = (AddressType) savedInstanceState.getSerializable("addressType");
            pickerType = (OrderDestination) savedInstanceState.getSerializable("pickerType");
            billingId = savedInstanceState.getString("billingId");
            deliveryId = savedInstanceState.getString("deliveryId");
            allowModifyDefault = savedInstanceState.getBoolean("allowModifyDefault");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
            addressesList = savedInstanceState.getParcelableArrayList("addressesList");
            userData = savedInstanceState.getParcelable("userData");
        } else if (getArguments() != null) {
            Bundle arguments = getArguments();
            addressType = (AddressType) arguments.getSerializable("addressType");
            pickerType = (OrderDestination) arguments.getSerializable("pickerType");
            billingId = arguments.getString("billingId");
            deliveryId = arguments.getString("deliveryId");
            allowModifyDefault = arguments.getBoolean("allowModifyDefault");
            nextStep = (NavigationAction) arguments.getSerializable("nextStep");
        } else {
            // With neither saved state nor arguments there is nothing to configure the picker
            // from, so creation fails at once.
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity0 = (MainActivity) listener;
        ErrorLogger.setupActivity(activity0, false, false, 1);
        activity0.setSelectedNavItem(-1L, null);
        activity0.setSelectedMenuItem(null);

        View view = inflater.inflate(R.layout.fragment_address_picker, container, false);

        // The coordinator is looked up in the activity rather than in this view, so the bars made
        // in fetchAddresses and showMessage attach to the activity layout.
        coordinatorLayout = getActivity().findViewById(R.id.coordinator);
        rootLayout = view.findViewById(R.id.root_layout);
        backButton = view.findViewById(R.id.back_button);
        titleView = view.findViewById(R.id.title_text);
        addAddressButton = view.findViewById(R.id.add_address_button);
        messageView = view.findViewById(R.id.message_text);
        loadingView = view.findViewById(R.id.loading_indicator);

        addressList = view.findViewById(R.id.address_list);

        Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        backButton.setImageResource(R.drawable.ic_arrow_back);
        Context context1 = inflater.getContext();

        // Any other addressType, including null, leaves the title as the layout sets it.
        if (addressType == AddressType.BILLING) {
            titleView.setText(ResourceStrings.getText(R.string.select_billing_address));
        } else if (addressType == AddressType.DELIVERY) {
            titleView.setText(ResourceStrings.getText(R.string.select_delivery_address));
        } else if (addressType == AddressType.BOTH) {
            titleView.setText(ResourceStrings.getText(R.string.addresses));
        }

        addAddressButton.setText(ResourceStrings.getText(R.string.add_new_address));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        addAddressButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        messageView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        AddressType addressType = this.addressType;
        ArrayList addressesList = this.addressesList;
        // BILLING preselects by billingId, while DELIVERY and BOTH both use deliveryId.
        String selectedAddressId = addressType == AddressType.BILLING ? billingId : deliveryId;
        boolean allowModifyDefault = this.allowModifyDefault;
        AddressAdapter adapter = new AddressAdapter();
        adapter.items = CheckoutUtils.sortReversed(addressesList);
        // When defaults may not be modified, the list starts with a row selected: index 0 unless
        // the loop below finds another. Otherwise nothing is selected (-1), and an empty list also
        // gives -1.
        adapter.preselectDefault = !allowModifyDefault;
        adapter.listener = this;
        adapter.selectedPosition = !allowModifyDefault && !addressesList.isEmpty() ? 0 : -1;
        // The order of precedence is: an id match wins and stops the loop; failing that, the last
        // default billing or delivery row found (only when allowModifyDefault is false); failing
        // that, the starting value. For example, with allowModifyDefault false and [A default, B,
        // C matching the id], the index is set to 0 at A, then to 2 at C, and the loop stops.
        for (int i = 0; i < addressesList.size(); i++) {
            CustomerProfile.CustomerAddress address = (CustomerProfile.CustomerAddress) addressesList.get(i);
            if (!allowModifyDefault && (address.isDefaultBillingAddress() || address.isDefaultDeliveryAddress())) {
                adapter.selectedPosition = i;
            }
            if (CheckoutUtils.equalsBeforePipe(address.getId(), selectedAddressId)) {
                adapter.selectedPosition = i;
                break;
            }
        }
        // Move the selected address to the top of the list
        int selectedPosition = adapter.selectedPosition;
        // The selected row is moved to index 0 and the index is reset to match. For example,
        // selection 3 in [A,B,C,D] gives [D,A,B,C] with selection 0. adapter.items is
        // addressesList itself (sortReversed sorts in place), so both are reordered.
        if (selectedPosition > 0) {
            ArrayList addresses = adapter.items;
            if (addresses != null) {
                addresses.add(0, (CustomerProfile.CustomerAddress) addresses.remove(selectedPosition));
            }
            adapter.selectedPosition = 0;
        }
        addressAdapter = adapter;
        adapter.setHasStableIds(true);
        addressList.setAdapter(addressAdapter);
        // Turns off RecyclerView's default item animations for this list.
        addressList.setItemAnimator(null);

        ErrorLogger.setupList(1, addressList);
        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        int color = dividerStyle.color;
        float inset = dividerStyle.size;
        // The default divider style's size is passed as both inset values.
        addressList.addItemDecoration(new DividerDecoration(context1, color, inset, inset));
        // One listener class serves both buttons; the back button is given index 0 and the add
        // button index 1.
        backButton.setOnClickListener(new CustomerActionListener(this, 0));
        addAddressButton.setOnClickListener(new CustomerActionListener(this, 1));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Released so the fragment no longer holds the activity after detach.
        listener = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each field is null-checked because cleanup runs even when no dialog, request or bar was
        // ever created.
        dismissProgressDialog();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (pendingRefreshRequest != null) {
            pendingRefreshRequest.cancel();
        }
        if (networkSnackbar != null) {
            networkSnackbar.dismiss();
        }
        if (messageSnackbar != null) {
            messageSnackbar.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so the address list is requested again each time the fragment
        // comes back to the foreground.
        String customerId = PreferenceStore.getCustomerId();
        String customerIdentifier = PreferenceStore.getCustomerIdentifier();
        fetchAddresses(customerId, customerIdentifier);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("addressType", addressType);
        outState.putSerializable("pickerType", pickerType);
        outState.putString("billingId", billingId);
        outState.putString("deliveryId", deliveryId);
        outState.putBoolean("allowModifyDefault", allowModifyDefault);
        outState.putSerializable("nextStep", nextStep);
        // The loaded list and profile are saved as well, so after recreation onCreateView can show
        // them before the fetch from onResume returns.
        outState.putParcelableArrayList("addressesList", addressesList);
        outState.putParcelable("userData", userData);
    }

    /**
     * Both ids are also passed to the retry action and to the callback, so a retry repeats the
     * same request.
     */
    public final void fetchAddresses(String customerId, String customerIdentifier) {
        // When offline, this shows a bar with a retry action (mode 0) and returns without sending
        // anything or showing the spinner.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new PairClickListener(this, customerId, customerIdentifier, 0));
            networkSnackbar = snackbar;
            snackbar.show();
            return;
        }
        // The view swap is skipped when the spinner is already visible or was never created, so a
        // repeat call during loading changes nothing here.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            addressList.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

        // The call is stored before enqueue so onDestroy can cancel a request that is still in
        // flight.
        pendingRequest = ApiService2.create(0, false).getAccount(customerId, customerIdentifier);
        pendingRequest.enqueue(new AddressLoadCallback2(this, customerId, customerIdentifier));
    }

    /**
     * Replaces the list with an error text and shows a bar whose retry action (mode 1) carries the
     * two id arguments. A null array gives the stock failure text, and ["A","B"] gives "A,\nB".
     */
    public static void showMessage(AddressPickerFragment fragment, String selectedBillingId, String selectedDeliveryId, String[] messages) {
        fragment.messageView.setText((messages == null ? ResourceStrings.getText(R.string.addresses_load_failed) : TextUtils.join(",\n", messages)));
        fragment.addressList.setVisibility(View.GONE);
        fragment.messageView.setVisibility(View.VISIBLE);
        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new PairClickListener(fragment, selectedBillingId, selectedDeliveryId, 1));
        fragment.messageSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
