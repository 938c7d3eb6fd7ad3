/*
 * Holder for a row with a bold title above a divider in the store's main colour. Taps go to
 * ItemClickListener with kind 16. bindRow shows text2, and for C_2_ROW_15 it allows two centred
 * lines and centres the divider horizontally.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class DividerTextRowHolder extends BaseRowHolder {

    public final TextView titleView;
    public final View divider;

    public DividerTextRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);
        this.divider = itemView.findViewById(R.id.divider);

        if (adapter.groupId != null)
            titleView.setTextColor(adapter.groupId);

        divider.setBackgroundColor(StoreConfig.getMainColor(divider.getContext()));
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));

        itemView.setOnClickListener(new ItemClickListener(this, 16));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);

        if (type == HomeLayout.C_2_ROW_15.viewType()) {
            // For this layout the title may wrap to two lines and is centred.
            titleView.setMaxLines(2);
            titleView.setGravity(Gravity.CENTER);

            // The cast requires the divider's parent to be a LinearLayout; any other parent makes
            // it throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;

            divider.setLayoutParams(params);
        }

        titleView.setText(item.getText2());
    }

}
