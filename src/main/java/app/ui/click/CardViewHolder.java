/*
 * Holds the views of one card row for a VariantAdapter: the container, image, title, description
 * and value text. The constructor finds each view by id and gives the title and description the
 * regular weight and the value the semi-bold weight. It sets an ItemClickListener with code 6 and
 * this holder on the whole row view.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import A0.p0_2;

import app.font.FontWeight;
import app.font.FontLoader;

public final class CardViewHolder extends p0_2 {
    public final VariantAdapter adapter;

    public final ConstraintLayout container;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView valueText;

    public CardViewHolder(VariantAdapter variantAdapter, View view) {
        super(view);
        this.adapter = variantAdapter;
        this.container = (ConstraintLayout) view.findViewById(2131362020);
        this.imageView = (ImageView) view.findViewById(2131362300);
        this.titleText = (TextView) view.findViewById(2131362952);
        LinearLayout layout = (LinearLayout) view.findViewById(2131362618);
        this.descriptionText = (TextView) view.findViewById(2131362567);
        this.valueText = (TextView) view.findViewById(2131362617);
        // One weight value is shared by the title and the description.
        FontWeight fontWeight = FontWeight.REGULAR;
        this.titleText.setTypeface(FontLoader.getTypeface(fontWeight));
        this.descriptionText.setTypeface(FontLoader.getTypeface(fontWeight));
        this.valueText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        view.setOnClickListener(new ItemClickListener(this, 6));
    }
}
