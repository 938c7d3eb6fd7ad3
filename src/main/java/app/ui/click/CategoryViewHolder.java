/*
 * Holds the name view of one region row, gives it the regular typeface once, and sends taps on the
 * whole row to ItemClickListener with action 1.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

public final class CategoryViewHolder extends A0.p0_2 {
    public final CategoryAdapter adapter;
    public final TextView nameView;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
        this.nameView = (TextView) view.findViewById(2131362490);
        this.nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ItemClickListener(this, 1));
    }
}
