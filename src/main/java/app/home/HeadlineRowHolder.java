/*
 * Holder for a semi-bold headline row that shows the item's text2 and opens through
 * ItemClickListener kind 15 on tap. It runs the base image load first, and C_2_ROW_9 switches the
 * headline to 18sp.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;

public final class HeadlineRowHolder extends BaseRowHolder {

    public final TextView titleView;

    public HeadlineRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);

        if (adapter.groupId != null)
            titleView.setTextColor(adapter.groupId);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        itemView.setOnClickListener(new ItemClickListener(this, 15));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);

        // Only C_2_ROW_9 sets a size. Other types keep whatever size the view already has,
        // including one left by an earlier bind.
        if (type == HomeLayout.C_2_ROW_9.viewType())
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        titleView.setText(item.getText2());
    }

}
