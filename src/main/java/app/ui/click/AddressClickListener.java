/*
 * Handles taps on an address row by either opening the editor for that address or making it the
 * selected address and saving the choice to the server. The edit path sends the clicked address,
 * the remaining addresses and the customer to AddressEditFragment through MainActivity.navigateTo.
 * The select path updates the adapter's selectedPosition and calls e on the old and new positions.
 * It then decides which default flags to send and posts the customer with every address as JSON
 * through ApiService.updateAccount, with a CustomerSaveCallback receiving the result. Both paths
 * do nothing when the holder's b() returns -1.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;


import app.content.LoadingDialogFactory;
import app.content.SnackbarFactory;

import app.customer.CustomerProfile;

import d3.a_2;

import e2.h;

import app.checkout.AddressEditFragment;
import app.checkout.AddressPickerFragment;
import app.checkout.AddressType;
import app.checkout.CustomerSaveCallback;

import app.logging.ErrorLogger;

import app.network.api.ApiService;
import app.network.api.ApiService2;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import t6.C_2;
import t6.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class AddressClickListener implements View.OnClickListener {
    // 0 opens the address editor, any other value selects the address
    public final int action;

    /**
     * Holder of the tapped row; its adapter field gives access to the items, selection and
     * fragment.
     */
    public final AddressViewHolder holder;

    public AddressClickListener(AddressViewHolder addressViewHolder, int action) {
        this.action = action;
        this.holder = addressViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddressViewHolder addressViewHolder = this.holder;
        switch (action) {
            case 0:
                if (addressViewHolder.b() != -1) {
                    AddressAdapter addressAdapter = addressViewHolder.adapter;
                    CustomerProfile.CustomerAddress customerAddress = (CustomerProfile.CustomerAddress) addressAdapter.items.get(addressViewHolder.b());
                    // removeAddressById ignores case, so every address whose id matches the
                    // clicked id ignoring case is left out of the list passed on.
                    ArrayList<CustomerProfile.CustomerAddress> otherAddresses = addressAdapter.removeAddressById(customerAddress.getId());
                    // An empty remainder is passed on as null, so the last argument to newInstance
                    // is true only when at least one other address exists.
                    if (otherAddresses.isEmpty()) {
                        otherAddresses = null;
                    }
                    AddressPickerFragment pickerFragment = addressAdapter.listener;
                    MainActivity navigationListener = pickerFragment.listener;
                    CustomerProfile.CustomerDetails customer = pickerFragment.userData.getCustomer();
                    MainActivity activity = (MainActivity) navigationListener;
                    activity.navigateTo(AddressEditFragment.newInstance(customer, customerAddress, otherAddresses, NavigationAction.NONE, otherAddresses != null && !otherAddresses.isEmpty()), null);
                    return;
                }
                return;
            default:
                if (addressViewHolder.b() != -1) {
                    int position = addressViewHolder.b();
                    AddressAdapter addressAdapter2 = addressViewHolder.adapter;
                    // Tapping the row that is already selected does nothing.
                    if (position != addressAdapter2.selectedPosition) {
                        int clickedPosition = addressViewHolder.b();
                        CustomerProfile.CustomerAddress customerAddress2 = (CustomerProfile.CustomerAddress) addressAdapter2.items.get(clickedPosition);
                        ArrayList<CustomerProfile.CustomerAddress> otherAddresses2 = addressAdapter2.removeAddressById(customerAddress2.getId());
                        // The previous index is saved before it is overwritten, so both the old
                        // row and the new row can be passed to e.
                        int previousPosition = addressAdapter2.selectedPosition;
                        addressAdapter2.selectedPosition = addressViewHolder.b();
                        // e is skipped for -1, which means no row was selected before.
                        if (previousPosition != -1) {
                            addressAdapter2.e(previousPosition);
                        }
                        addressAdapter2.e(addressAdapter2.selectedPosition);
                        AddressPickerFragment addressPickerFragment = addressAdapter2.listener;
                        String customerId = PreferenceStore.getCustomerId();
                        String customerIdentifier = PreferenceStore.getCustomerIdentifier();
                        CustomerProfile.CustomerDetails customer = addressPickerFragment.userData.getCustomer();
                        boolean isDefaultBillingAddress = customerAddress2.isDefaultBillingAddress();
                        AddressType addressType = AddressType.BOTH;
                        AddressType currentType;
                        // The clicked address is sent as default billing when it already is, when
                        // the picker's addressType is BILLING or BOTH, or when no other address
                        // exists. Example: with addressType DELIVERY, not the default billing
                        // address, and two other addresses, the flag is false.
                        boolean makeBilling = (!isDefaultBillingAddress && (currentType = addressPickerFragment.addressType) != AddressType.BILLING && currentType != addressType && !otherAddresses2.isEmpty()) ? false : true;
                        AddressType currentType2;
                        // Delivery follows the same rule: true for an existing default delivery
                        // address, an addressType of DELIVERY or BOTH, or no other addresses.
                        boolean makeDelivery = (!customerAddress2.isDefaultDeliveryAddress() && (currentType2 = addressPickerFragment.addressType) != AddressType.DELIVERY && currentType2 != addressType && !otherAddresses2.isEmpty()) ? false : true;
                        // When offline, only a snackbar is shown, and the selection change made
                        // above stays in the adapter.
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            addressPickerFragment.networkSnackbar = SnackbarFactory.make(addressPickerFragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1);
                            addressPickerFragment.networkSnackbar.show();
                            return;
                        }
                        String text = ResourceStrings.getText(2131886786);
                        Dialog dialog = addressPickerFragment.progressDialog;
                        // A dialog still showing is dismissed before it is replaced, so the
                        // fragment keeps one progress dialog at a time.
                        if (dialog != null && dialog.isShowing()) {
                            addressPickerFragment.progressDialog.dismiss();
                        }
                        addressPickerFragment.progressDialog = LoadingDialogFactory.create(addressPickerFragment.G(), text);
                        addressPickerFragment.progressDialog.show();
                        JSONObject jSONObject = new JSONObject();
                        try {
                            JSONArray jSONArray = new JSONArray();
                            jSONArray.put(customerAddress2.toJson(makeBilling, makeDelivery));
                            if (!otherAddresses2.isEmpty()) {
                                Iterator<CustomerProfile.CustomerAddress> iterator = otherAddresses2.iterator();
                                while (iterator.hasNext()) {
                                    CustomerProfile.CustomerAddress next = iterator.next();
                                    // Other addresses keep a default flag only for a role the
                                    // clicked address is not taking, so when the clicked address
                                    // takes a role, every other address is sent without it.
                                    jSONArray.put(next.toJson(!makeBilling && next.isDefaultBillingAddress(), !makeDelivery && next.isDefaultDeliveryAddress()));
                                }
                            }
                            jSONObject.put("customerid", customerId);
                            jSONObject.put("customeridentifier", customerIdentifier);
                            jSONObject.put("customer", customer.toJson());
                            jSONObject.put("addresses", jSONArray);
                        } catch (JSONException exception) {
                            ErrorLogger.log(exception);
                        }
                        String body = jSONObject.toString();
                        Pattern pattern = w_2.d;
                        C_2 requestBody = h.a(body, a_2.b("application/json; charset=utf-8"));
                        ApiService apiService = ApiService2.create(0, false);
                        // The call is kept in pendingRefreshRequest on the fragment, and q
                        // receives a CustomerSaveCallback built from the fragment and the clicked
                        // address.
                        addressPickerFragment.pendingRefreshRequest = apiService.updateAccount(requestBody);
                        addressPickerFragment.pendingRefreshRequest.q(new CustomerSaveCallback(addressPickerFragment, customerAddress2));
                    }
                }
                return;
        }
    }
}
