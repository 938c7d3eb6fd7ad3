/*
 * Holder for a row with a bold second-level title showing text2, with taps routed to
 * ItemClickListener kind 14. The image view behind the title gets the store background colour.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.FontLoader;
import app.font.FontWeight;
import app.font.TextLevel;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ThemedTextRowHolder extends BaseRowHolder {

    public final TextView titleView;

    public ThemedTextRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);

        if (adapter.groupId != null)
            titleView.setTextColor(adapter.groupId);

        // The background colour is set once here and bindRow never changes it.
        imageView.setBackgroundColor(StoreConfig.getBackgroundColor(imageView.getContext()));
        // TextLevel.SECOND is passed along with the bold weight to choose the typeface.
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD, TextLevel.SECOND));

        itemView.setOnClickListener(new ItemClickListener(this, 14));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);
        titleView.setText(item.getText2());
    }

}
