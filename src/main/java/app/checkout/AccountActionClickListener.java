/*
 * Turns a click on one of the account screen's controls into an action, picked by the integer code
 * fixed when the listener is built. Each code reads the host AccountFragment's userData and
 * MainActivity reference at click time. It then goes back, logs out, shows the loyalty card
 * dialog, or builds a fragment with its arguments and hands it to MainActivity.navigateTo. The
 * profile, details and address targets check that the customer data is loaded first. If it is not,
 * the click does nothing.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.customer.CustomerProfile;

import app.filtercache.AppCache;


import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

/**
 * One listener class serves every account control; the code passed in, not the view that was
 * clicked, decides the behaviour.
 */
public final class AccountActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 each have their own case. Any other value falls to the default address case.
     */
    public final int action;
    public final AccountFragment host;

    public AccountActionClickListener(AccountFragment accountFragment, int i) {
        this.action = i;
        this.host = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Address screens opened from the account screen get NavigationAction.NONE as their next
        // step.
        NavigationAction navigationAction = NavigationAction.NONE;
        AccountFragment accountFragment = this.host;
        switch (this.action) {
            case 0:
                ((MainActivity) accountFragment.host).onBackPressed();
                return;
            case 1:
                accountFragment.logout(false);
                return;
            case 2: {
                // With no userData the dialog still opens, but with the literal string "null" as
                // its loyaltySystemId argument.
                String customerId = accountFragment.userData != null ? accountFragment.userData.getCustomerId() : "null";
                Fragment loyaltyCardDialogFragment = new LoyaltyCardDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("loyaltySystemId", customerId);
                loyaltyCardDialogFragment.setArguments(bundle);
                FragmentManager childFragmentManager = accountFragment.getChildFragmentManager();
                // getClass() is called only so that a null child manager throws
                // NullPointerException here, before the transaction is built.
                childFragmentManager.getClass();
                // The dialog is added through a raw back stack record on the child manager with no
                // container id, so it is shown as a dialog rather than placed in the layout;
                // commitAllowingStateLoss allows a commit after state has been saved.
                FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                backStackRecord.add(0, loyaltyCardDialogFragment, LoyaltyCardDialogFragment.class.getSimpleName());
                backStackRecord.commitAllowingStateLoss();
                return;
            }
            case 3: {
                // The details screen needs a loaded customer, so the click is ignored when
                // userData or its customer is missing.
                if (accountFragment.userData == null || accountFragment.userData.getCustomer() == null) {
                    return;
                }
                MainActivity profileNavigator = accountFragment.host;
                CustomerProfile userData = accountFragment.userData;
                MainActivity mainActivity = (MainActivity) profileNavigator;
                mainActivity.getClass();
                Fragment detailsFragment = new LoginFragment2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userData", userData);
                detailsFragment.setArguments(bundle);
                mainActivity.navigateTo(detailsFragment, null);
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) accountFragment.host;
                mainActivity.getClass();
                mainActivity.navigateTo(new OrderListFragment(), null);
                return;
            }
            case 5: {
                MainActivity profileNavigator = accountFragment.host;
                // There is no messages page when getMessagesPageId returns null, and then the
                // click does nothing.
                Long messagesPageId = StoreConfig.getMessagesPageId();
                MainActivity mainActivity = (MainActivity) profileNavigator;
                mainActivity.getClass();
                if (messagesPageId != null) {
                    mainActivity.navigateTo(PageFragment.newInstance(messagesPageId), null);
                    return;
                }
                return;
            }
            case 6: {
                // Three conditions must all hold: the startup settings enable profiles, userData
                // is present, and it has a customer.
                if (!AppCache.getStartupSettings().getGeneral().isProfileEnabled() || accountFragment.userData == null || accountFragment.userData.getCustomer() == null) {
                    return;
                }
                MainActivity profileNavigator = accountFragment.host;
                CustomerProfile userData = accountFragment.userData;
                MainActivity mainActivity = (MainActivity) profileNavigator;
                mainActivity.getClass();
                Fragment profileFragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userData", userData);
                // The profile screen is opened with the required-phone-field focus turned off.
                bundle.putBoolean("focusRequiredPhoneFields", false);
                profileFragment.setArguments(bundle);
                mainActivity.navigateTo(profileFragment, null);
                return;
            }
            case 7: {
                // This case matches the default case, but it also needs
                // StoreConfig.hasSupportAddress().
                if (!StoreConfig.hasSupportAddress() || accountFragment.userData == null || accountFragment.userData.getCustomer() == null) {
                    return;
                }
                MainActivity profileNavigator = accountFragment.host;
                CustomerProfile.CustomerDetails customer = accountFragment.userData.getCustomer();
                ArrayList<CustomerProfile.CustomerAddress> addresses = accountFragment.userData.getAddresses();
                MainActivity mainActivity = (MainActivity) profileNavigator;
                mainActivity.getClass();
                mainActivity.navigateTo(CheckoutAddressFragment.newInstance(customer, addresses, navigationAction), null);
                return;
            }
            // Every code not listed above, for example 8, opens the address list for the current
            // customer and their stored addresses.
            default: {
                if (accountFragment.userData == null || accountFragment.userData.getCustomer() == null) {
                    return;
                }
                MainActivity profileNavigator = accountFragment.host;
                CustomerProfile.CustomerDetails customer = accountFragment.userData.getCustomer();
                ArrayList<CustomerProfile.CustomerAddress> addresses = accountFragment.userData.getAddresses();
                MainActivity mainActivity = (MainActivity) profileNavigator;
                mainActivity.getClass();
                mainActivity.navigateTo(CheckoutAddressFragment.newInstance(customer, addresses, navigationAction), null);
                return;
            }
        }
    }
}
