/*
 * Caches one item card's views and styles them once at creation. The image view takes a dimension
 * ratio from the adapter's imageUrl field, both texts take the adapter's optional colour and the
 * regular font, and clicks go to ItemClickListener with code 10.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintSet;
import app.font.FontLoader;
import app.font.FontWeight;
import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder extends p0_2 {
    public final ItemAdapter adapter;
    public final ImageView imageView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.root = (ConstraintLayout) view.findViewById(2131362582);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362315);
        this.imageView = (ImageView) view.findViewById(2131362308);
        this.titleView = (TextView) view.findViewById(2131362910);
        this.subtitleView = (TextView) view.findViewById(2131362862);
        // The ratio is applied through a ConstraintSet cloned from the image's parent layout and
        // then written back; later changes to imageUrl or textColor do not reach holders already
        // built.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(constraintLayout);
        constraints.setDimensionRatio(2131362308, itemAdapter.imageUrl);
        constraints.applyTo(constraintLayout);
        Integer textColor = itemAdapter.textColor;
        // A null textColor keeps the layout's own colours.
        if (textColor != null) {
            this.titleView.setTextColor(textColor.intValue());
            this.subtitleView.setTextColor(textColor.intValue());
        }
        FontWeight fontWeight = FontWeight.REGULAR;
        this.titleView.setTypeface(FontLoader.getTypeface(fontWeight));
        this.subtitleView.setTypeface(FontLoader.getTypeface(fontWeight));
        view.setOnClickListener(new ItemClickListener(this, 10));
    }
}
