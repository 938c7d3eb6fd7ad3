/*
 * Holds the image and title views of one category tile. The constructor sizes the image using the
 * category page's ratio setting, sets a bold title font and makes the whole tile clickable through
 * a MultiClickListener that holds this holder.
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

public final class CategoryImageViewHolder extends A0.p0_2 {
    public final CategoryAdapter2 adapter;
    public final ImageView image;
    public final TextView titleView;

    public CategoryImageViewHolder(CategoryAdapter2 itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.content);
        this.image = (ImageView) view.findViewById(R.id.imageView);
        this.titleView = (TextView) view.findViewById(R.id.textView);
        C.n_2 constraintSet = new C.n_2();
        constraintSet.c(constraintLayout);
        // The ratio is taken from the category page settings only once, at construction, so
        // holders created earlier keep the old ratio.
        constraintSet.l(R.id.imageView, AppCache.getStartupSettings().getCategoryPage().getImageRatioFormatted());
        constraintSet.a(constraintLayout);
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        view.setOnClickListener(new MultiClickListener(4, this));
    }
}
