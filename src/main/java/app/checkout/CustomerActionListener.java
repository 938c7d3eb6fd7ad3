/*
 * Click handler shared by an address picker's buttons. Mode 0 goes back through the owner's
 * activity. Any other mode opens the checkout address screen with the owner's loaded customer and
 * address list. Both the activity (the owner's listener) and the data (its userData) are read from
 * the owner at click time, not at construction.
 */
package app.checkout;

import android.view.View;

import java.util.ArrayList;

import app.customer.CustomerProfile;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;

public final class CustomerActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means go back, and every other value means open the address
     * screen.
     */
    public final int mode;
    public final AddressPickerFragment owner;

    public CustomerActionListener(AddressPickerFragment customerAddressCheckoutFragment, int mode) {
        this.mode = mode;
        this.owner = customerAddressCheckoutFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ((MainActivity) this.owner.listener).onBackPressed();
                return;
            default:
                AddressPickerFragment customerAddressCheckoutFragment = this.owner;
                // Without loaded user data or a customer, the click does nothing, because the next
                // screen is built from that customer.
                if (customerAddressCheckoutFragment.userData != null && customerAddressCheckoutFragment.userData.getCustomer() != null) {
                    MainActivity confirmationPageSettings = customerAddressCheckoutFragment.listener;
                    CustomerProfile.CustomerDetails customer = customerAddressCheckoutFragment.userData.getCustomer();
                    ArrayList<CustomerProfile.CustomerAddress> addresses = customerAddressCheckoutFragment.userData.getAddresses();
                    MainActivity mainActivity = (MainActivity) confirmationPageSettings;
                    mainActivity.getClass();
                    // The customer and the full address list go to the new screen, along with
                    // NavigationAction.NONE.
                    mainActivity.navigateTo(CheckoutAddressFragment.newInstance(customer, addresses, NavigationAction.NONE), null);
                    return;
                }
                return;
        }
    }
}
