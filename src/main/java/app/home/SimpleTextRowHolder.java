/*
 * Holder for a plain row with a regular-weight title showing the item's text2. Taps go to
 * ItemClickListener with kind 17, and the image load comes from the base class.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;

public final class SimpleTextRowHolder extends BaseRowHolder {

    public final TextView titleView;

    public SimpleTextRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);
        ImageView icon = itemView.findViewById(R.id.icon);

        // Unlike the other BaseRowHolder subclasses here, this one does not apply adapter.groupId
        // to the title colour.
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        itemView.setOnClickListener(new ItemClickListener(this, 17));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);
        titleView.setText(item.getText2());
    }

}
