/*
 * Handles the reply to saving an address from the address picker, ignoring canceled calls and
 * dismissing the progress dialog first on every other path. A failed status, a missing body or a
 * transport failure shows a toast and clears the adapter's selection. Only a successful reply with
 * a body touches userData and navigates.
 */
package app.checkout;

import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.customer.CustomerResult;
import app.ui.click.AddressAdapter;
import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

/**
 * Handles the result of saving an address: on success stores the returned customer and addresses,
 * selects the saved address and goes back (to the checkout with those addresses when it came from
 * there).
 */
public final class CustomerSaveCallback implements ResultCallback {
    public final AddressPickerFragment fragment;
    /**
     * The saved address; after a successful save its id selects the matching row in the refilled
     * list.
     */
    public final CustomerProfile.CustomerAddress address;

    public CustomerSaveCallback(AddressPickerFragment addressPickerFragment, CustomerProfile.CustomerAddress customerAddress) {
        this.fragment = addressPickerFragment;
        this.address = customerAddress;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        if (!apiCall.isCanceled()) {
            OptionalModuleUtils.warmUpFirst();
            AddressPickerFragment fragment = this.fragment;
            fragment.dismissProgressDialog();
            if (!apiResponse.raw.isSuccessful() || apiResponse.body == null) {
                // Error messages are joined with a comma and line break, e.g. ["Street missing",
                // "City missing"] becomes "Street missing,\nCity missing". The resource text is
                // the fallback when parsing yields none.
                Toaster.make(fragment.getContext(), TextUtils.join(",\n", ErrorParser.parse(apiResponse, ResourceStrings.getText(2131886784)).getErrorMessage())).show();
                AddressAdapter adapter = fragment.addressAdapter;
                // The selection is reset to -1. The row that was selected, if any, is redrawn so
                // it no longer appears chosen.
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = -1;
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition);
                }
                return;
            }
            CustomerResult result = (CustomerResult) apiResponse.body;
            // userData takes the customer and list from the reply before the adapter is refilled,
            // so both hold the same addresses.
            fragment.userData.setCustomer(result.getCustomer());
            fragment.userData.setAddresses(result.getAddresses());
            ArrayList<CustomerProfile.CustomerAddress> addresses = result.getAddresses();
            fragment.addressAdapter.updateItems(this.address.getId(), addresses, false);
            // The picker's listener is cast to MainActivity, which does the navigation on both
            // branches.
            MainActivity activity = (MainActivity) fragment.listener;
            // From the order page the picker and the checkout are popped and the checkout opens
            // again with the fresh addresses, as the other address screens do.
            if (fragment.pickerType == OrderDestination.ORDER_PAGE) {
                activity.popBackStack(2);
                // The new checkout is built from the order data the activity still holds plus the
                // address list from the reply.
                activity.navigateTo(CheckoutFragment.newInstance(activity.orderCustomerInfo, addresses, activity.purchaseOrderData, activity.appliedDiscountCode, activity.userComments), null);
                return;
            }
            // From every other picker type, the picker is simply left.
            activity.onBackPressed();
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        if (!apiCall.isCanceled()) {
            // Mirrors the error branch above after logging, but the toast shows only the resource
            // text.
            ErrorLogger.log(throwable, throwable);
            AddressPickerFragment fragment = this.fragment;
            fragment.dismissProgressDialog();
            Toaster.make(fragment.getContext(), ResourceStrings.getText(2131886784)).show();
            AddressAdapter adapter = fragment.addressAdapter;
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = -1;
            if (previousPosition != -1) {
                adapter.notifyItemChanged(previousPosition);
            }
        }
    }
}
