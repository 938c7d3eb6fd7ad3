/*
 * Feeds a list of customer addresses to row views and marks one row as selected. updateItems
 * refills the shared items list in the order given by CheckoutUtils.sortReversed. It then picks
 * the selected row: an address whose id matches, else a default address when preselectDefault is
 * set. That row is moved to index 0. i draws each row and swaps the select button's icon and tint
 * by comparing the row's position with selectedPosition. AddressClickListener reads and writes
 * items, selectedPosition and listener directly, so these fields are shared with it.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import A0.M_2;
import A0.p0_2;


import app.content.LevelIcons;

import app.customer.CustomerProfile;

import app.checkout.AddressPickerFragment;

import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.ProfileMode;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class AddressAdapter extends M_2 {
    public AddressPickerFragment listener;
    /**
     * Index into items of the selected row, or -1 for none; after updateItems it is always 0 or
     * -1, because any selection is moved to the top.
     */
    public int selectedPosition;
    /**
     * Only a() checks this for null; updateItems and removeAddressById use it directly, so it must
     * be set before they run.
     */
    public ArrayList items;
    /**
     * When true, updateItems starts with row 0 selected and lets a default billing or delivery
     * address replace that choice.
     */
    public boolean preselectDefault;

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int position) {
        // Row id is a hash of the address id, so equal ids give equal row ids; different ids can
        // still collide.
        return (long) Objects.hash(new Object[]{((CustomerProfile.CustomerAddress) this.items.get(position)).getId()});
    }

    @Override
    public final void i(p0_2 viewHolder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
        AddressAdapter addressAdapter = addressViewHolder.adapter;
        addressViewHolder.addressText.setText(((CustomerProfile.CustomerAddress) addressAdapter.items.get(position)).toFormattedString(ProfileMode.PICKER));
        ImageButton imageButton = addressViewHolder.selectButton;
        // The selected row gets the badge icon tinted with the store's main color; every other row
        // gets the banner icon tinted with a fixed color resource.
        if (position == addressAdapter.selectedPosition) {
            imageButton.setImageResource(LevelIcons.getLevelBadge());
            imageButton.setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(imageButton.getContext())));
            imageButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            return;
        }
        imageButton.setImageResource(LevelIcons.getLevelBanner());
        imageButton.setImageTintList(ColorStateList.valueOf(imageButton.getContext().getColor(2131099715)));
        imageButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int viewType) {
        return new AddressViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558507, viewGroup, false));
    }

    // Returns every address except the one with the given id
    public final ArrayList removeAddressById(String id) {
        ArrayList<CustomerProfile.CustomerAddress> arrayList = new ArrayList<>();
        for (CustomerProfile.CustomerAddress customerAddress : (ArrayList<CustomerProfile.CustomerAddress>) this.items) {
            // The comparison ignores case, so every address whose id matches ignoring case is
            // dropped; items itself is not changed.
            if (!customerAddress.getId().equalsIgnoreCase(id)) {
                arrayList.add(customerAddress);
            }
        }
        return arrayList;
    }

    public final void updateItems(String selectedId, ArrayList addresses, boolean notify) {
        // The list is cleared first, so a null addresses argument leaves it empty.
        this.items.clear();
        if (addresses != null) {
            this.items.addAll(CheckoutUtils.sortReversed(addresses));
        }
        // Baseline selection is row 0 when preselecting and the list is not empty, otherwise -1.
        this.selectedPosition = (!this.preselectDefault || this.items.isEmpty()) ? -1 : 0;
        for (int index = 0; index < this.items.size(); index++) {
            // A later default address overwrites an earlier one, so the last default seen before
            // any id match wins.
            if (this.preselectDefault && (((CustomerProfile.CustomerAddress) this.items.get(index)).isDefaultBillingAddress() || ((CustomerProfile.CustomerAddress) this.items.get(index)).isDefaultDeliveryAddress())) {
                this.selectedPosition = index;
            }
            // An id match, compared through CheckoutUtils.equalsBeforePipe, takes priority and
            // ends the scan.
            if (CheckoutUtils.equalsBeforePipe(((CustomerProfile.CustomerAddress) this.items.get(index)).getId(), selectedId)) {
                this.selectedPosition = index;
                break;
            }
        }
        int selected = this.selectedPosition;
        // The selected address is moved to the top of the list
        if (selected > 0) {
            ArrayList arrayList2 = this.items;
            // Example: with the selection at index 2 of [A, B, C, D], C is removed and reinserted
            // at the front, giving [C, A, B, D], and selectedPosition becomes 0.
            arrayList2.add(0, (CustomerProfile.CustomerAddress) arrayList2.remove(selected));
            this.selectedPosition = 0;
        }
        // d() is called only when notify is true.
        if (notify) {
            d();
        }
    }
}
