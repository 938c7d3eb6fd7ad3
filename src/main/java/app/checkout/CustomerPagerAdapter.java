/*
 * Pager adapter for ProfileFragment. It has one page, or two when the startup settings mark the
 * account as corporate. Page 0 is a CustomerFormFragment and page 1 a CustomerDetailsFragment;
 * each receives the owner's current profile as arguments, and page 0 also receives the phone-focus
 * flag. The created instances are kept in fields on the adapter.
 */
package app.checkout;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import m0.u_2;
import m0.M_2;
import J0.e_2;

public final class CustomerPagerAdapter extends e_2 {
    public final ProfileFragment owner;
    public CustomerDetailsFragment secondaryFragment;
    public CustomerFormFragment customerFragment;

    public CustomerPagerAdapter(ProfileFragment fragment, final M_2 formDelegate, final Lifecycle lifecycle) {
        super(formDelegate, lifecycle);
        owner = fragment;
    }

    @Override
    public int getItemCount() {
        return AppCache.getStartupSettings().getGeneral().isCorporateAccount() ? 2 : 1;
    }

    @Override
    public u_2 createFragment(int i) {

        switch (i) {
            case 0: {
                final CustomerProfile userData = owner.userData;
                final boolean focusPhoneFields = owner.focusPhoneFields;
                final CustomerFormFragment fragment = new CustomerFormFragment();
                final Bundle bundle = new Bundle();
                // These keys match those CustomerFormFragment.onCreate reads; without arguments
                // that fragment would throw.
                bundle.putParcelable("userData", userData);
                bundle.putBoolean("focusRequiredPhoneFields", focusPhoneFields);
                fragment.setArguments(bundle);
                customerFragment = fragment;
                return customerFragment;
            }

            case 1: {
                final CustomerProfile userData = owner.userData;
                final CustomerDetailsFragment fragment = new CustomerDetailsFragment();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("userData", userData);
                fragment.setArguments(bundle);
                secondaryFragment = fragment;
                return secondaryFragment;
            }

            // Positions other than 0 and 1 return null; getItemCount never exceeds 2.
            default:
                return null;
        }
    }
}
