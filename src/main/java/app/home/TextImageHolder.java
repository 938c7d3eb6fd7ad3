/*
 * View holder for BlockAdapter's layouts other than C_1_ROW_20. It adjusts the item's constraints
 * once, using the adapter's imageUrl and a guideline value of 0.85, then applies text color and
 * fonts.
 */
package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import C.n_2;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;

public final class TextImageHolder extends p0_2 {

    public final BlockAdapter adapter;

    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;

    public TextImageHolder(BlockAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        title = (TextView) itemView.findViewById(R.id.txtTitle);
        subtitle = (TextView) itemView.findViewById(R.id.txtSubtitle);
        var constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.root);
        image = (ImageView) itemView.findViewById(R.id.image);

        n_2 set = new n_2();
        set.c(constraintLayout);
        // adapter.imageUrl is read here, so it must be set before holders are created.
        set.l(R.id.image, adapter.imageUrl);
        set.g(R.id.guideline).d.x = 0.85f;
        set.a(constraintLayout);

        // Applied once at creation; if the color is null, the colors from the layout stay.
        if (adapter.textColor != null) {
            title.setTextColor(adapter.textColor);
            subtitle.setTextColor(adapter.textColor);
        }

        title.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitle.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Code 18 marks clicks on text-image items.
        itemView.setOnClickListener(new ItemClickListener(this, 18));
    }
}
