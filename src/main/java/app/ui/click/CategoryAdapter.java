/*
 * Shows the Country.Region entries of filteredCategories as rows, each showing its region name in
 * a CategoryViewHolder. The row count, row ids and bound text all read filteredCategories, so
 * assigning a new list changes all three together.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.checkout.ItemSearchDialogFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryAdapter extends A0.M_2 {
    public ArrayList categories;
    public ItemSearchDialogFragment sortFilter;
    public ArrayList filteredCategories;

    @Override
    public final int a() {
        ArrayList arrayList = this.filteredCategories;
        // A null list gives zero rows instead of failing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int i) {
        // The id is the int hash of the region code widened to long, so two regions with the same
        // code share an id.
        return (long) Objects.hash(((Country.Region) this.filteredCategories.get(i)).getCode());
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        ((CategoryViewHolder) viewHolder).nameView.setText(((Country.Region) ((CategoryViewHolder) viewHolder).adapter.filteredCategories.get(i)).getName());
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558592, viewGroup, false));
    }
}
