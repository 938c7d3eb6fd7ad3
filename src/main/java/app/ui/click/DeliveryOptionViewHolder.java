/*
 * Row holder for a delivery method without options: it keeps only the select marker, name,
 * description and cost views that DeliveryMethodAdapter fills, sets all three texts in the regular
 * weight, and sends taps anywhere in the select container, not just on the marker, to
 * MultiClickListener in mode 7 together with this holder. It has no nested option list, which is
 * what separates it from DeliveryMethodViewHolder.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.listeners.MultiClickListener;
import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;

public final class DeliveryOptionViewHolder extends p0_2
{
    public final ImageButton selectButton;
    public final DeliveryMethodAdapter adapter;
    public final TextView descriptionText;
    public final TextView costText;
    public final TextView nameText;

    public DeliveryOptionViewHolder(DeliveryMethodAdapter adapter, View view)
    {
        super(view);

        this.adapter = adapter;

        View selectContainer = view.findViewById(R.id.container_select);
        this.selectButton = view.findViewById(R.id.button_select);
        this.nameText = view.findViewById(R.id.name);
        this.descriptionText = view.findViewById(R.id.text_description);
        this.costText = view.findViewById(R.id.text_cost);

        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.descriptionText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.costText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        selectContainer.setOnClickListener(new MultiClickListener(7, this));
    }
}
