/*
 * Holder for rows with a bold primary text and a regular secondary text, opened on tap through
 * ItemClickListener kind 12. bindRow runs the base image load first. It then adjusts container
 * margins, visibility, background, shadows or line spacing by view type. Finally it sets both
 * texts from text1 and text2 for every type.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.content.DensityUtils;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;

public final class DualTextRowHolder extends BaseRowHolder {

    public final TextView primaryText;
    public final TextView secondaryText;

    public DualTextRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.primaryText = itemView.findViewById(R.id.title);
        this.secondaryText = itemView.findViewById(R.id.text2);

        if (adapter.groupId != null) {
            primaryText.setTextColor(adapter.groupId);
            secondaryText.setTextColor(adapter.groupId);
        }

        primaryText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        secondaryText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        itemView.setOnClickListener(new ItemClickListener(this, 12));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);

        // These five layouts get 8dp top and bottom container margins, with left and right set to
        // 0.
        if (type == HomeLayout.C_1_ROW_1.viewType() || type == HomeLayout.C_1_ROW_4.viewType() || type == HomeLayout.C_1_ROW_10_DEMO.viewType() || type == HomeLayout.C_1_ROW_11_DEMO.viewType() || type == HomeLayout.C_1_ROW_17.viewType()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.setMargins(0, (int) DensityUtils.dpToPx(8), 0, (int) DensityUtils.dpToPx(8));
            container.setLayoutParams(params);
        }

        if (type == HomeLayout.C_1_ROW_4.viewType() || type == HomeLayout.C_1_ROW_17.viewType()) {
            // The primary text shows only when text1 has non-blank content, and it gets a
            // background colour from a resource. This branch leaves the secondary text's
            // visibility as it was.
            primaryText.setVisibility(item.getText1() != null && !item.getText1().trim().isEmpty() ? View.VISIBLE : View.GONE);
            primaryText.setBackgroundColor(primaryText.getContext().getColor(2131100812));

            if (type == HomeLayout.C_1_ROW_17.viewType()) {
                // A shadow radius of 0 removes the text shadow, for C_1_ROW_17 only.
                primaryText.setShadowLayer(0, 0, 0, 0);
                secondaryText.setShadowLayer(0, 0, 0, 0);
            }
        } else if (type == HomeLayout.C_1_ROW_5.viewType() || type == HomeLayout.C_1_ROW_6_DUPLICATE_OF_1_ROW_5.viewType()) {
            DisplayMetrics metrics = primaryText.getContext().getResources().getDisplayMetrics();
            // 5dp is converted with the screen density, giving 10 pixels at density 2.0. It is
            // added as extra line spacing with a multiplier of 1.
            float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);

            primaryText.setLineSpacing(spacing, 1);
        } else if (type == HomeLayout.C_1_ROW_10_DEMO.viewType() || type == HomeLayout.C_1_ROW_11_DEMO.viewType()) {
            // Demo layouts hide both texts, although setText below still fills them.
            primaryText.setVisibility(View.GONE);
            secondaryText.setVisibility(View.GONE);
        } else {
            // Every other type shows both texts, which also resets views that an earlier demo bind
            // hid.
            primaryText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.VISIBLE);
        }

        primaryText.setText(item.getText1());
        secondaryText.setText(item.getText2());
    }

}
