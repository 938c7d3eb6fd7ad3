/*
 * Handles the reply to loading the customer profile on the address picker, and does nothing once
 * the call is canceled. Otherwise the loading view gives way to the list. A successful reply with
 * a body is stored on the fragment, and an address the adapter did not show yet can become the new
 * billing or delivery choice. The adapter is then refilled with the profile's addresses and a
 * selected id. A failed status or empty body becomes an error text shown with the constructor's
 * title and message; onFailure logs and shows that message without error text.
 */
package app.checkout;

import android.view.View;

import app.content.ErrorParser;
import app.customer.CustomerProfile;
import app.ui.click.AddressAdapter;
import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class AddressLoadCallback2 implements ResultCallback {
    public final AddressPickerFragment fragment;
    /**
     * Title and message are handed unchanged to AddressPickerFragment.showMessage on both error
     * paths.
     */
    public final String title;
    public final String message;

    public AddressLoadCallback2(AddressPickerFragment addressPickerFragment, String title, String message) {
        this.fragment = addressPickerFragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        if (!apiCall.isCanceled()) {
            OptionalModuleUtils.warmUpFirst();
            AddressPickerFragment fragment = this.fragment;
            View loadingView = fragment.loadingView;
            // The switch happens only while the loading view exists and is not already GONE (8).
            // The list is then made VISIBLE (0), so later replies leave visibility alone.
            if (loadingView != null && loadingView.getVisibility() != 8) {
                fragment.loadingView.setVisibility(8);
                fragment.addressList.setVisibility(0);
            }
            // A successful status whose body is null falls through to the error message below,
            // just like a failed status.
            if (apiResponse.raw.isSuccessful()) {
                Object body = apiResponse.body;
                if (body != null) {
                    CustomerProfile profile = (CustomerProfile) body;
                    fragment.userData = profile;
                    ArrayList<CustomerProfile.CustomerAddress> addresses = profile.getAddresses();
                    AddressType billing = AddressType.BILLING;
                    // The search runs only when the profile holds more addresses than the adapter
                    // shows, e.g. 3 against 2 after one was added. It stops at the first address
                    // whose id matches no shown item.
                    if (addresses != null && profile.getAddresses().size() > fragment.addressAdapter.getItemCount()) {
                        // Pick the first address that the adapter does not show yet.
                        outer:
                        for (CustomerProfile.CustomerAddress customerAddress : profile.getAddresses()) {
                            // With an empty adapter every pass skips its body, so nothing is
                            // picked when no addresses were shown before.
                            if (fragment.addressAdapter.getItemCount() != 0) {
                                AddressAdapter adapter = fragment.addressAdapter;
                                String id = customerAddress.getId();
                                if (adapter.getItemCount() != 0) {
                                    for (CustomerProfile.CustomerAddress known : (ArrayList<CustomerProfile.CustomerAddress>) adapter.items) {
                                        if (CheckoutUtils.equalsBeforePipe(id, known.getId())) {
                                            continue outer;
                                        }
                                    }
                                }
                                // If billing and delivery pointed at the same address, both move
                                // to the new one, so they stay shared.
                                if (CheckoutUtils.equalsBeforePipe(fragment.billingId, fragment.deliveryId)) {
                                    fragment.billingId = customerAddress.getId();
                                    fragment.deliveryId = customerAddress.getId();
                                    break;
                                }
                                // Otherwise only the id for the picker's type changes: with type
                                // BILLING, billing "A" and delivery "B", a new "C" gives billing
                                // "C" and delivery "B". With type BOTH and different ids, neither
                                // changes.
                                fragment.billingId = fragment.addressType == billing ? customerAddress.getId() : fragment.billingId;
                                fragment.deliveryId = fragment.addressType == AddressType.DELIVERY ? customerAddress.getId() : fragment.deliveryId;
                                break;
                            }
                        }
                    }
                    // When the default may not be changed, the stored id for the picker's type is
                    // the selection. It may be the new address picked above.
                    if (!fragment.allowModifyDefault) {
                        AddressAdapter adapter = fragment.addressAdapter;
                        ArrayList<CustomerProfile.CustomerAddress> profileAddresses = profile.getAddresses();
                        adapter.updateItems(fragment.addressType == billing ? fragment.billingId : fragment.deliveryId, profileAddresses, true);
                        return;
                    }
                    AddressAdapter adapter = fragment.addressAdapter;
                    ArrayList<CustomerProfile.CustomerAddress> profileAddresses = profile.getAddresses();
                    AddressAdapter current = fragment.addressAdapter;
                    // Otherwise the selection follows the adapter's current row; -1 means no row
                    // is selected.
                    int selectedPosition = current.selectedPosition;
                    CustomerProfile.CustomerAddress selectedAddress = null;
                    ArrayList items;
                    CustomerProfile.CustomerAddress currentAddress;
                    if (selectedPosition != -1 && (items = current.items) != null && !items.isEmpty()) {
                        currentAddress = (CustomerProfile.CustomerAddress) items.get(current.selectedPosition);
                    } else {
                        currentAddress = null;
                    }
                    String selectedId;
                    if (currentAddress != null) {
                        AddressAdapter again = fragment.addressAdapter;
                        if (again.selectedPosition != -1) {
                            ArrayList againItems = again.items;
                            if (againItems != null && !againItems.isEmpty()) {
                                selectedAddress = (CustomerProfile.CustomerAddress) againItems.get(again.selectedPosition);
                            }
                        }
                        // This lookup repeats the one above on the same adapter, so it finds the
                        // address that made currentAddress non-null.
                        selectedId = selectedAddress.getId();
                    } else {
                        // With no selected row, an empty id is passed to updateItems.
                        selectedId = "";
                    }
                    adapter.updateItems(selectedId, profileAddresses, true);
                    return;
                }
            }
            // Reached for a failed status or a null body. The parsed messages, with a resource
            // text as the fallback, go to showMessage.
            String[] errorMessage = ErrorParser.parse(apiResponse, ResourceStrings.getText(2131886130)).getErrorMessage();
            AddressPickerFragment.showMessage(fragment, this.title, this.message, errorMessage);
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        if (!apiCall.isCanceled()) {
            // The throwable is logged first. The same loading-view switch as in onResponse runs,
            // and then the message is shown with a null error text.
            ErrorLogger.log(throwable, throwable);
            AddressPickerFragment fragment = this.fragment;
            View loadingView = fragment.loadingView;
            if (loadingView != null && loadingView.getVisibility() != 8) {
                fragment.loadingView.setVisibility(8);
                fragment.addressList.setVisibility(0);
            }
            AddressPickerFragment.showMessage(fragment, this.title, this.message, null);
        }
    }
}
