/*
 * Holds the title and image views of one category page entry. The constructor applies the category
 * page image ratio to the image, gives the title the regular font weight and routes taps on the
 * whole item to a MultiClickListener that holds this holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.filtercache.AppCache;
import app.font.FontWeight;
import app.font.FontLoader;
import app.listeners.MultiClickListener;
import nl.ixlevik.ixlevik.R;

public final class CategoryPageViewHolder extends A0.p0_2 {
    public final CategoryAdapter2 adapter;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView titleView;

    public CategoryPageViewHolder(CategoryAdapter2 itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.titleView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.background);
        this.container = (ConstraintLayout) view.findViewById(R.id.content);
        this.image = (ImageView) view.findViewById(R.id.imageView);
        C.n_2 constraintSet = new C.n_2();
        // Unlike CategoryImageViewHolder, the content layout used for the ratio is kept in the
        // container field.
        constraintSet.c(this.container);
        constraintSet.l(R.id.imageView, AppCache.getStartupSettings().getCategoryPage().getImageRatioFormatted());
        constraintSet.a(this.container);
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new MultiClickListener(3, this));
    }
}
