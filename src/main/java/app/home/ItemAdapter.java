/*
 * Binds home section items to cards: each HomeItem sets the card width, two optional text lines
 * and an image or GIF loaded through Glide. Settings come from public fields set before use:
 * viewType chooses width and image size, requestManager is applied to every Glide request, and
 * textColor and imageUrl are read by ItemViewHolder when it is created.
 */
package app.home;

import com.bumptech.glide.request.RequestOptions;
import app.image.ImageScaleTarget;
import A0.p0_2;
import A0.M_2;
import callbacks.ClickCallback;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.content.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class ItemAdapter extends M_2 {
    /**
     * List of HomeSections.HomeItem; null is treated as empty.
     */
    public ArrayList items;
    public ClickCallback listener;
    public String imageUrl;
    public f1.f_2 requestManager;
    public Integer textColor;
    public int viewType;

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(p0_2 viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ItemAdapter itemAdapter = itemViewHolder.adapter;
        HomeSections.HomeItem homeItem = (HomeSections.HomeItem) itemAdapter.items.get(position);
        // S_ROW_2 cards are 230 dp wide and every other layout 150 dp, converted to pixels on each
        // bind.
        if (this.viewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_2.viewType()) {
            itemViewHolder.root.getLayoutParams().width = (int) DensityUtils.dpToPx(230.0f);
        } else {
            itemViewHolder.root.getLayoutParams().width = (int) DensityUtils.dpToPx(150.0f);
        }
        itemViewHolder.titleView.setText(homeItem.getText1());
        itemViewHolder.subtitleView.setText(homeItem.getText2());
        ImageView imageView = itemViewHolder.imageView;
        // A line is hidden (8, gone) when its text is null or only whitespace, and shown (0)
        // otherwise, so recycled holders get both states reset.
        itemViewHolder.titleView.setVisibility(homeItem.getText1() != null && !homeItem.getText1().trim().isEmpty() ? 0 : 8);
        itemViewHolder.subtitleView.setVisibility(homeItem.getText2() != null && !homeItem.getText2().trim().isEmpty() ? 0 : 8);
        // A videoUrl ending in ".gif" after trimming and lower-casing is loaded as an animated
        // GIF. Anything else, including a missing videoUrl, loads a still image: the full URL for
        // full-width rows and the small URL otherwise.
        if (homeItem.getVideoUrl() == null || !homeItem.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
            RequestBuilder imageRequest = ((RequestBuilder) Glide.with(imageView.getContext()).load(HomeBlockAdapter.isFullWidthRow(this.viewType) ? homeItem.getImgUrl() : homeItem.getImgUrlSmall()).dontTransform()).apply(itemAdapter.requestManager);
            imageRequest.into(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER));
            return;
        }
        RequestBuilder gifRequest = ((RequestBuilder) Glide.with(imageView.getContext()).asGif().load(homeItem.getVideoUrl()).dontTransform()).apply(itemAdapter.requestManager);
        gifRequest.into(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER));
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558519, viewGroup, false));
    }

    /**
     * Clears the Glide load on recycle so a pending request cannot draw into a view that now shows
     * another item.
     */
    @Override
    public final void onViewRecycled(p0_2 viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Glide.with(itemViewHolder.imageView.getContext()).clear(itemViewHolder.imageView);
    }
}
