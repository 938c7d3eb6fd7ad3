/*
 * On click, opens an address picker for the default addresses the customer lacks, with destination
 * MISSING_DEFAULT_ADDRESS, two empty strings and true.
 */
package app.listeners;

import android.content.DialogInterface;

import app.checkout.AddressPickerFragment;
import app.checkout.AddressType;
import app.checkout.OrderDestination;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class MissingAddressDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean missingBilling;
    public final boolean missingDelivery;

    public MissingAddressDialogListener(MainActivity activity, boolean missingBilling, boolean missingDelivery) {
        this.activity = activity;
        this.missingBilling = missingBilling;
        this.missingDelivery = missingDelivery;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = MainActivity.REQUEST_CODE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // The address type comes from the two flags: both true gives BOTH, only billing gives
        // BILLING, only delivery gives DELIVERY, and neither passes null to newInstance.
        mainActivity.navigateTo(AddressPickerFragment.newInstance(
                (this.missingBilling && this.missingDelivery)
                        ? AddressType.BOTH
                        : this.missingBilling
                                ? AddressType.BILLING
                                : this.missingDelivery ? AddressType.DELIVERY : null,
                OrderDestination.MISSING_DEFAULT_ADDRESS,
                "",
                "",
                true
        ), null);
    }
}
