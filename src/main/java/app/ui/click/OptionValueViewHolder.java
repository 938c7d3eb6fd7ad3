/*
 * Holds one row of a delivery method's option list inside OptionsAdapter: a title and a value
 * text, both set in the regular weight. Only the value text reacts to taps, which go to
 * MultiClickListener in mode 8 together with this holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.MultiClickListener;
import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;

public final class OptionValueViewHolder extends p0_2
{
    public final OptionsAdapter adapter;
    public final LinearLayout optionsContainer;
    public final TextView titleText;
    public final TextView valueText;

    public OptionValueViewHolder(OptionsAdapter adapter, View view)
    {
        super(view);

        this.adapter = adapter;

        this.optionsContainer = view.findViewById(R.id.container_option);
        this.titleText = view.findViewById(R.id.text_option_title);
        this.valueText = view.findViewById(R.id.text_option);

        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.valueText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        this.valueText.setOnClickListener(new MultiClickListener(8, this));
    }
}
