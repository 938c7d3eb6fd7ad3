/*
 * Binds a list of home items into views, using one of two holder types chosen by the single
 * viewType field. For the C_1_ROW_20 layout it inflates row_item_image and uses ImageRowHolder;
 * for every other layout it uses row_item_image_small with TextImageHolder. Each position reports
 * the same view type, so one adapter instance renders all its items alike. Binding sets the texts
 * and loads images with Glide, and recycling clears those loads. The holders read textColor and
 * imageUrl from this adapter when they are built, so those fields must be set before any holder is
 * created.
 */
package app.home;

import A0.p0_2;

import A0.M_2;

import callbacks.ClickCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import f1.f_2;

import app.image.ImageScaleTarget;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

import P0.l_2;

public final class BlockAdapter extends M_2 {

    /**
     * Layout code returned for every position and compared against HomeLayout viewType() values in
     * both onCreateViewHolder and onBindViewHolder; the holder casts rely on it not changing
     * between the two.
     */
    public int viewType;
    /**
     * Raw list whose elements are cast to HomeSections.HomeItem on bind; a null list counts as
     * empty.
     */
    public ArrayList items;
    /**
     * Applied to every Glide request in the text-image branch; the image-row branch builds its own
     * options instead.
     */
    public f_2 imageOptions;
    /**
     * Read by TextImageHolder when it is built, together with the image view id.
     */
    public String imageUrl;
    /**
     * Optional; when null, holders keep the text colors from their layout.
     */
    public Integer textColor;
    public ClickCallback clickCallback;

    @Override
    public final int getItemCount() {
        // With a null list the count is 0, so no bind calls reach items.get.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public final void onBindViewHolder(p0_2 holder, int position) {

        // Holders for this layout were created as ImageRowHolder in onCreateViewHolder, which
        // makes the cast below valid.
        if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20.viewType()) {
            ImageRowHolder rowHolder = (ImageRowHolder) holder;
            HomeSections.HomeItem item = (HomeSections.HomeItem) rowHolder.adapter.items.get(position);

            // Null, empty or whitespace-only text gives GONE so the view takes no space; for
            // example " " trims to "" and is hidden.
            int titleVisibility = item.getText1() != null && !item.getText1().trim().isEmpty() ? View.VISIBLE : View.GONE;
            TextView title = rowHolder.title;
            title.setVisibility(titleVisibility);
            int subtitleVisibility = item.getText2() != null && !item.getText2().trim().isEmpty() ? View.VISIBLE : View.GONE;
            TextView subtitle = rowHolder.subtitle;
            subtitle.setVisibility(subtitleVisibility);
            title.setText(item.getText1());
            subtitle.setText(item.getText2());

            String imgUrl;
            // Full-width rows use the large image URL, others the small one.
            if (HomeBlockAdapter.isFullWidthRow(viewType)) {
                imgUrl = item.getImgUrl();
            } else {
                imgUrl = item.getImgUrlSmall();
            }

            View spacer = rowHolder.spacer;
            ImageView image = rowHolder.image;
            // The image and spacer are shown or hidden together, and only for a non-blank URL.
            if (imgUrl != null && !imgUrl.trim().isEmpty()) {
                image.setVisibility(View.VISIBLE);
                spacer.setVisibility(View.VISIBLE);
                Glide.with(image.getContext()).load(imgUrl)
                        .apply(((f_2) ((f_2) new f_2().l()).h()).g(l_2.b)).into(image);
                // Returning here skips the hiding step below.
                return;
            }
            image.setVisibility(View.GONE);
            spacer.setVisibility(View.GONE);
            return;
        }

        // Every layout other than C_1_ROW_20 arrives here with a TextImageHolder.
        TextImageHolder textHolder = (TextImageHolder) holder;
        BlockAdapter owner = textHolder.adapter;
        HomeSections.HomeItem item = (HomeSections.HomeItem) owner.items.get(position);

        String text1 = item.getText1();
        TextView title = textHolder.title;
        title.setText(text1);
        String text2 = item.getText2();
        TextView subtitle = textHolder.subtitle;
        subtitle.setText(text2);

        // C_1_ROW_12 always hides both texts; every other layout in this branch shows both, even
        // when the text is empty.
        if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_12.viewType()) {
            title.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
        }

        String videoUrl = item.getVideoUrl();
        f_2 options = owner.imageOptions;
        ImageView image = textHolder.image;

        // Animated GIFs are loaded from the video URL
        if (videoUrl != null && item.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
            // The URL is trimmed and lower-cased before the check, so "Promo.GIF " matches; a
            // video URL with another ending falls through to the still image below.
            RequestBuilder request = ((RequestBuilder) Glide.with(image.getContext()).asGif()
                    .load(item.getVideoUrl()).dontTransform()).apply(options);
            request.into(new ImageScaleTarget(image, ImageView.ScaleType.FIT_CENTER));
            return;
        }

        // The URL is chosen the same way as in the image-row branch; dontTransform leaves the
        // bitmap as loaded and FIT_CENTER is handed to ImageScaleTarget.
        RequestBuilder request = ((RequestBuilder) Glide.with(image.getContext())
                .load(HomeBlockAdapter.isFullWidthRow(viewType) ? item.getImgUrl() : item.getImgUrlSmall()).dontTransform()).apply(options);
        request.into(new ImageScaleTarget(image, ImageView.ScaleType.FIT_CENTER));
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType parameter comes from getItemViewType, so it equals this.viewType.
        if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20.viewType()) {
            var outerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_image, parent, false);
            // The inflated params are replaced so the item fills its parent in both directions.
            outerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ImageRowHolder(this, outerView);
        } else {
            var outerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_image_small, parent, false);
            outerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new TextImageHolder(this, outerView);
        }
    }

    @Override
    public final void onViewRecycled(p0_2 holder) {

        // Clearing the request on the reused image view stops a load that is still running from
        // landing in the view after it is bound to another item.
        if (holder instanceof TextImageHolder) {
            Glide.with(((TextImageHolder) holder).image.getContext()).clear(((TextImageHolder) holder).image);
        } else if (holder instanceof ImageRowHolder) {
            Glide.with(((ImageRowHolder) holder).image.getContext()).clear(((ImageRowHolder) holder).image);
        }
    }
}
