/*
 * Listener that MediaRowHolder creates for the C_2_ROW_13_DEMO static-image request, keeping the
 * holder and item it was made for. a moves the title below the container with an 8dp top margin. b
 * centres the title in the parent with no top margin. Both then set text2 and make the title
 * visible, lifting the INVISIBLE state that bindRow set.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.content.DensityUtils;
import f1.e_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;

public final class DrawableLayoutListener implements e_2 {

    public final MediaRowHolder holder;
    public final HomeItem item;

    public DrawableLayoutListener(@NonNull MediaRowHolder holder, @NonNull HomeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void a(Object resource) {
        // The resource must be a Drawable; any other type throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        var params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        // Only the top margin changes; left, right and bottom keep their current values.
        params.setMargins(params.leftMargin, (int) DensityUtils.dpToPx(8), params.rightMargin, params.bottomMargin);
        // CENTER_IN_PARENT, which b may have added, is removed before BELOW so the two rules are
        // not combined.
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.container);

        holder.titleView.setLayoutParams(params);
        holder.titleView.setText(item.getText2());
        holder.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
        var params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
        params.removeRule(RelativeLayout.BELOW);
        // ~0 is -1, the value RelativeLayout treats as true for this rule.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, ~0);

        holder.titleView.setLayoutParams(params);
        holder.titleView.setText(item.getText2());
        holder.titleView.setVisibility(View.VISIBLE);
    }

}
