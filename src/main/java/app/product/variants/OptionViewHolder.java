/*
 * Holds the label and summary container for one text option cell. It keeps its OptionAdapter so
 * binding can read the adapter's options, and it sends clicks on the whole cell to a ClickHandler
 * created with code 6 and this holder.
 */
package app.product.variants;

import A0.p0_2;

import app.home.ClickHandler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;

public final class OptionViewHolder extends p0_2 {

    public final OptionAdapter adapter;
    public final TextView title;
    public final RelativeLayout container;

    public OptionViewHolder(OptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.title = (TextView) view.findViewById(R.id.optionLabel);
        this.container = (RelativeLayout) view.findViewById(R.id.summary);
        view.setOnClickListener(new ClickHandler(6, this));
    }
}
