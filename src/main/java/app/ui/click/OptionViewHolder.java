/*
 * Holds one option row's views: a state button, a title in the regular font and an icon. A
 * MultiClickListener carrying this holder is attached to the option container.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;

import nl.ixlevik.ixlevik.R;

public final class OptionViewHolder extends A0.p0_2 {
    public final OptionGroupAdapter adapter;
    public final ImageButton actionButton;
    public final TextView titleText;
    public final ImageView iconView;

    public OptionViewHolder(OptionGroupAdapter optionGroupAdapter, View view) {
        super(view);
        this.adapter = optionGroupAdapter;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.option_container);
        this.actionButton = (ImageButton) view.findViewById(R.id.option_action_button);
        this.titleText = (TextView) view.findViewById(R.id.title_text);
        this.iconView = (ImageView) view.findViewById(R.id.option_image_view);
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // Clicks are taken on R.id.option_container, not on the whole item view.
        linearLayout.setOnClickListener(new MultiClickListener(17, this));
    }
}
