/*
 * Base view holder for home rows that show an image inside a container. The constructor finds the
 * container and image views and runs the constraint object over the container once. bindRow then
 * loads the item's picture into the image view, choosing the URL and request options by view type.
 * The row holders in this package all call super.bindRow first and then fill their own text views
 * from the same item.
 */
package app.home;

import A0.p0_2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import C.n_2;
import app.image.ImageScaleTarget;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;

public abstract class BaseRowHolder extends p0_2 {

    public final HomeBlockAdapter adapter;
    public final ConstraintLayout container;
    public final ImageView imageView;

    public BaseRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.container = itemView.findViewById(R.id.container);
        this.imageView = itemView.findViewById(R.id.image);

        // The constraint object is given the container, then the image id with adapter.title, then
        // the container again. This runs once when the holder is built, not on every bind.
        n_2 constraints = new n_2();
        constraints.c(container);
        constraints.l(R.id.image, adapter.title);
        constraints.a(container);
    }

    /**
     * Loads the picture for the item at position. The view type decides whether anything loads,
     * which URL is used and which request options apply.
     */
    public void bindRow(int position, int type) {
        HomeItem item = (HomeItem) adapter.items.get(position);

        // These three layouts load no image here. MediaRowHolder loads C_2_ROW_13_DEMO itself with
        // its own listeners.
        if (type == HomeLayout.C_2_ROW_12.viewType() || type == HomeLayout.C_2_ROW_13_DEMO.viewType() || type == HomeLayout.C_2_ROW_14_DEMO.viewType()) {
            return;
        }

        // A URL ending in .gif, ignoring case and outer spaces, takes this branch: " Clip.GIF "
        // matches, while null or any other URL goes to the static branch.
        if (item.getVideoUrl() != null && item.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
            com.bumptech.glide.k_2 request = com.bumptech.glide.c_2.c(imageView.getContext())
                    .o()
                    .U(item.getVideoUrl())
                    .j();
            item.getHomeNumber();
            com.bumptech.glide.k_2 optionsRequest = request.M_3(HomeBlockAdapter.createRequestOptions(adapter, type));
            // Both branches take options from createRequestOptions for this adapter and type, and
            // both hand over an ImageScaleTarget with FIT_CENTER.
            optionsRequest.Q(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER), optionsRequest);
        } else {
            // Full-width rows use the large image URL and other rows the small one.
            com.bumptech.glide.k_2 request = com.bumptech.glide.c_2.c(imageView.getContext())
                    .t(HomeBlockAdapter.isFullWidthRow(type) ? item.getImgUrl() : item.getImgUrlSmall())
                    .j();
            item.getHomeNumber();
            com.bumptech.glide.k_2 optionsRequest = request.M_3(HomeBlockAdapter.createRequestOptions(adapter, type));
            optionsRequest.Q(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER), optionsRequest);
        }
    }

}
