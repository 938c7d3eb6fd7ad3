/*
 * Holds one category row of the navigation menu, which MenuAdapter builds for view type 1. The
 * constructor sets up the parts that do not change with the bound item: the category image's
 * aspect ratio from the startup settings and the title's font weight for the current menu style.
 * MenuAdapter's bind step sets the text, colour, image and visibility for each item.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.filtercache.AppCache;
import app.listeners.MultiClickListener;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import A0.p0_2;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.font.FontLoader;
import app.font.FontWeight;

public final class CategoryViewHolder2 extends p0_2 {

    public final MenuAdapter adapter;
    public final ConstraintLayout imageContainer;
    public final ImageView categoryImage;
    public final TextView titleView;
    public final ImageView arrowImage;

    public CategoryViewHolder2(MenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageContainer = itemView.findViewById(R.id.imageContainer);
        categoryImage = itemView.findViewById(R.id.categoryImage);
        titleView = itemView.findViewById(R.id.menuTitle);
        arrowImage = itemView.findViewById(R.id.arrowImage);

        // The ratio is applied by cloning the container's current constraints, changing only the
        // image's dimension ratio and writing them back to the container. The ratio is passed as
        // the string that getImageRatioFormatted returns.
        ConstraintSet set = new ConstraintSet();
        set.clone(imageContainer);
        set.setDimensionRatio(R.id.categoryImage, AppCache.getStartupSettings().getCategoryPage().getImageRatioFormatted());
        set.applyTo(imageContainer);

        // Menu styles 1, 5 and 9 use a medium title font, and every other style uses the regular
        // weight.
        if (StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_1 ||
                StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_5 ||
                StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_9) {
            titleView.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        } else {
            titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        }
        itemView.setOnClickListener(new MultiClickListener(13, this));
    }
}
