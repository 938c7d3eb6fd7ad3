/*
 * Lists a customer's addresses on the account screen, each with its formatted address and a label
 * naming the default roles it holds. The label is one of four strings: both defaults, billing
 * only, delivery only, or neither. Row ids come from hashing the address id, and every row is
 * built by CustomerViewHolder from one inflated layout.
 */
package app.ui.click;

import A0.M_2;
import A0.p0_2;


import app.customer.CustomerProfile;

import app.checkout.AccountFragment;

import nl.ixlevik.ixlevik.app.utils.ProfileMode;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public final class CustomerAdapter extends M_2 {
    public AccountFragment listener;
    public ArrayList items;

    @Override
    public final int a() {
        // Only this method allows a null list; b and i index items directly.
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int position) {
        // Equal address ids give equal row ids; the hash is not guaranteed to be unique.
        return (long) Objects.hash(new Object[]{((CustomerProfile.CustomerAddress) this.items.get(position)).getId()});
    }

    @Override
    public final void i(p0_2 viewHolder, int position) {
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) viewHolder;
        CustomerProfile.CustomerAddress customerAddress = (CustomerProfile.CustomerAddress) customerViewHolder.adapter.items.get(position);
        customerViewHolder.addressText.setText(customerAddress.toFormattedString(ProfileMode.PROFILE));
        // The both-defaults case is tested first; otherwise an address that is default for both
        // roles would get the billing-only label.
        if (customerAddress.isDefaultBillingAddress() && customerAddress.isDefaultDeliveryAddress()) {
            customerViewHolder.labelText.setText(ResourceStrings.getText(2131886239));
        } else if (customerAddress.isDefaultBillingAddress()) {
            customerViewHolder.labelText.setText(ResourceStrings.getText(2131886148));
        } else if (customerAddress.isDefaultDeliveryAddress()) {
            customerViewHolder.labelText.setText(ResourceStrings.getText(2131886255));
        } else {
            customerViewHolder.labelText.setText(ResourceStrings.getText(2131886125));
        }
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int viewType) {
        return new CustomerViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558506, viewGroup, false));
    }
}
