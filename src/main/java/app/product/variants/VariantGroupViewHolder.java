/*
 * Holds one grid row of option tiles: a title and an inner RecyclerView. The inner list's item
 * animator is removed, so rebinding a new OptionAdapter on every selection change shows no item
 * animations. VariantAdapter fills optionAdapter at each bind, before attaching it to the list.
 */
package app.product.variants;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.ixlevik.ixlevik.R;

public final class VariantGroupViewHolder extends p0_2 {

    public OptionAdapter optionAdapter;
    public final TextView title;
    public final RecyclerView optionList;
    public final VariantAdapter adapter;

    public VariantGroupViewHolder(VariantAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        title = (TextView) view.findViewById(R.id.textTitle);
        optionList = (RecyclerView) view.findViewById(R.id.optionList);
        RecyclerView list = this.optionList;
        list.setItemAnimator(null);
        TextView titleView = this.title;
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
    }
}
