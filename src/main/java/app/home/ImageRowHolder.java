/*
 * View holder for BlockAdapter's C_1_ROW_20 rows. It finds the title, subtitle, image and spacer,
 * then styles them once from startup settings and adapter fields. Per-item text and images are set
 * later in onBindViewHolder.
 */
package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filtercache.AppCache;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.HeaderViewHolder;

public final class ImageRowHolder extends p0_2 {

    public final BlockAdapter adapter;

    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;
    public final Space spacer;

    public ImageRowHolder(BlockAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        var constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.root);
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.txtTitle);
        subtitle = (TextView) itemView.findViewById(R.id.txtSubtitle);
        spacer = (Space) itemView.findViewById(R.id.spacer);

        // The root's context resolves the configured background color.
        Context context = constraintLayout.getContext();

        // Reads cached startup settings, so they must be loaded before any holder is created.
        var homeLayout = AppCache.getStartupSettings().getLayout();
        constraintLayout.setBackgroundColor(homeLayout.getHome1ButtonBackgroundColorInt(context));

        // The color is read once here; changing adapter.textColor later does not restyle existing
        // holders.
        if (adapter.textColor != null) {
            title.setTextColor(adapter.textColor);
            subtitle.setTextColor(adapter.textColor);
        }

        // A fixed HEADER_32 style gives title and subtitle the same size, applied in pixels.
        var headerStyle = StartupConfig.HeaderSettings.HeaderStyle.HEADER_32;

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(headerStyle, title.getContext()));
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(headerStyle, subtitle.getContext()));

        title.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitle.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Code 19 marks clicks on image rows; text-image items use 18.
        itemView.setOnClickListener(new ItemClickListener(this, 19));
    }
}
