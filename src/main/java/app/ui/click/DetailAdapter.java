/*
 * Shows a product's specifications as name and value pairs, one DetailViewHolder per entry. a()
 * returns 0 for a null list, and i copies the name and value of the entry into the holder's two
 * text views.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import A0.M_2;
import A0.p0_2;


import app.model.catalog.Product2;

import java.util.ArrayList;
import java.util.Objects;

public final class DetailAdapter extends M_2 {
    public ArrayList items;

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
        // Row ids hash the name and value together, so two entries with the same name but
        // different values get different ids, while exact duplicates share one.
        return (long) Objects.hash(new Object[]{((Product2.ProductSpecification) this.items.get(position)).getName(), ((Product2.ProductSpecification) this.items.get(position)).getValue()});
    }

    @Override
    public final void i(p0_2 viewHolder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        Product2.ProductSpecification productSpecification = (Product2.ProductSpecification) detailViewHolder.adapter.items.get(position);
        detailViewHolder.nameText.setText(productSpecification.getName());
        detailViewHolder.valueText.setText(productSpecification.getValue());
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int viewType) {
        return new DetailViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558617, viewGroup, false));
    }
}
