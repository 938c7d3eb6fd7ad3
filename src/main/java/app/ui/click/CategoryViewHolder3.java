/*
 * Holds the views of one category tile and binds a category from its adapter's list into them. The
 * constructor finds the container, image and name views and runs the configured category-page
 * image ratio through a C.n_2 on the image container. It also sets the regular font and attaches a
 * MultiClickListener carrying this holder to the whole tile. bindCategory adjusts line count or
 * margins by the store's category-page layout and hides the name. It then starts the image load
 * with a CategoryImageListener, which later shows the name in its final place.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.DensityUtils;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import app.model.catalog.CatalogData;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class CategoryViewHolder3 extends A0.p0_2 {
    public final CategoryAdapter2 adapter;
    public final RelativeLayout container;
    public final ImageView imageView;
    public final TextView nameText;

    public CategoryViewHolder3(CategoryAdapter2 categoryAdapter2, View view) {
        super(view);
        this.adapter = categoryAdapter2;
        this.container = (RelativeLayout) view.findViewById(R.id.catalog_category_container);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.image_container);
        this.imageView = (ImageView) view.findViewById(R.id.category_image);
        this.nameText = (TextView) view.findViewById(R.id.title_text);
        // The ratio comes from the startup settings cached in AppCache, and it is applied once per
        // holder here rather than on each bind.
        C.n_2 constraintSet = new C.n_2();
        constraintSet.c(constraintLayout);
        constraintSet.l(R.id.category_image, AppCache.getStartupSettings().getCategoryPage().getImageRatioFormatted());
        constraintSet.a(constraintLayout);
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new MultiClickListener(2, this));
    }

    public void bindCategory(int i) {
        CategoryAdapter2 categoryAdapter2 = this.adapter;
        CatalogData.Category category = (CatalogData.Category) categoryAdapter2.categories.get(i);
        // CATEGORYPAGE_2 caps the name at two lines. CATEGORYPAGE_3 and CATEGORYPAGE_5 give the
        // container an 8 dp margin on every side. Other layouts change neither here.
        if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_2) {
            this.nameText.setMaxLines(2);
        } else if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_3 || StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_5) {
            RelativeLayout relativeLayout = this.container;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            layoutParams.setMargins((int) DensityUtils.dpToPx(8.0f), (int) DensityUtils.dpToPx(8.0f), (int) DensityUtils.dpToPx(8.0f), (int) DensityUtils.dpToPx(8.0f));
            relativeLayout.setLayoutParams(layoutParams);
        }
        // INVISIBLE (4) rather than GONE, so the name keeps its space until CategoryImageListener
        // sets it back to VISIBLE.
        this.nameText.setVisibility(4);
        // Loads the small image URL with the adapter's request options. The listener gets this
        // holder and the category so it can place and fill in the name.
        com.bumptech.glide.c_2.c(this.imageView.getContext()).t(category.getImgUrlSmall()).R(new CategoryImageListener(this, category)).M_3(CategoryAdapter2.createRequestOptions(categoryAdapter2)).P(this.imageView);
    }
}
