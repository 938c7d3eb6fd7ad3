/*
 * Holder for image rows with one regular-weight title. bindRow lets the base class load the image,
 * then picks the title by type. C_1_ROW_16 uses text1 and hides it when blank. A group of C_2
 * layouts uses text2. C_2_ROW_13_DEMO, which the base skips, loads its own image and leaves the
 * title INVISIBLE until one of its listeners places and shows it. Any other type leaves the title
 * as it was.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;

public final class MediaRowHolder extends BaseRowHolder {

    public final TextView titleView;

    public MediaRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);

        if (adapter.groupId != null)
            titleView.setTextColor(adapter.groupId);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        itemView.setOnClickListener(new ItemClickListener(this, 13));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);

        if (type == HomeLayout.C_1_ROW_16.viewType()) {
            // Blank here means null, empty or only whitespace.
            titleView.setVisibility(item.getText1() != null && !item.getText1().trim().isEmpty() ? View.VISIBLE : View.GONE);

            titleView.setText(item.getText1());
        } else if (type == HomeLayout.C_2_ROW_2.viewType() || type == HomeLayout.C_2_ROW_3.viewType() || type == HomeLayout.C_2_ROW_4.viewType() || type == HomeLayout.C_2_ROW_5.viewType() || type == HomeLayout.C_2_ROW_6.viewType() || type == HomeLayout.C_2_ROW_7.viewType() || type == HomeLayout.C_2_ROW_11.viewType()) {
            titleView.setText(item.getText2());

            // C_2_ROW_11 allows up to three title lines.
            if (type == HomeLayout.C_2_ROW_11.viewType())
                titleView.setMaxLines(3);
        } else if (type == HomeLayout.C_2_ROW_13_DEMO.viewType()) {
            // INVISIBLE keeps the title's space in the layout until DrawableLayoutListener or
            // TextLayoutListener makes it visible.
            titleView.setVisibility(View.INVISIBLE);

            // Uses the same .gif test as BaseRowHolder. GIF URLs get a TextLayoutListener and
            // others a DrawableLayoutListener. Both requests are passed imageView through P
            // instead of an ImageScaleTarget.
            if (item.getVideoUrl() != null && item.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
                com.bumptech.glide.k_2 request = com.bumptech.glide.c_2.c(imageView.getContext())
                        .o()
                        .U(item.getVideoUrl())
                        .R(new TextLayoutListener(this, item));
                item.getHomeNumber();
                request.M_3(HomeBlockAdapter.createRequestOptions(adapter, type))
                        .P(imageView);
            } else {
                com.bumptech.glide.k_2 request = com.bumptech.glide.c_2.c(imageView.getContext())
                        .t(HomeBlockAdapter.isFullWidthRow(type) ? item.getImgUrl() : item.getImgUrlSmall())
                        .R(new DrawableLayoutListener(this, item));
                item.getHomeNumber();
                request.M_3(HomeBlockAdapter.createRequestOptions(adapter, type))
                        .P(imageView);
            }
        }
    }

}
