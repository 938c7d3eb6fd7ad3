/*
 * Builds one gift row by finding the image, title and add button, setting the add label and a bold
 * title, and tinting the button with the store colour. A tap on the button runs ItemActionListener
 * action 0. A tap on the surrounding LinearLayout runs any other action, which forwards the tap to
 * the button.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class GiftViewHolder extends A0.p0_2 {
    public final Button addButton;
    public final GiftAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public GiftViewHolder(GiftAdapter giftAdapter, View view) {
        super(view);
        this.adapter = giftAdapter;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362245);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362315);
        this.imageView = (ImageView) view.findViewById(2131362308);
        this.titleView = (TextView) view.findViewById(2131362910);
        this.addButton = (Button) view.findViewById(2131361985);
        // This is the same text GiftAdapter sets when the threshold is met, so a new holder starts
        // in that state.
        this.addButton.setText(ResourceStrings.getText(2131886188));
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        // The first state set, holding the positive attribute id, gets the store main colour. The
        // second set negates that id, so it matches when the state is absent and gets #E0E0E0.
        this.addButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{StoreConfig.getMainColor(this.addButton.getContext()), Color.parseColor("#E0E0E0")}));
        this.addButton.setOnClickListener(new ItemActionListener(this, 0));
        linearLayout.setOnClickListener(new ItemActionListener(this, 1));
    }
}
