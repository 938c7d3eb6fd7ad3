/*
 * Holds one country row for CountryAdapter. It finds the flag, name and code views, gives the name
 * and code texts the regular typeface, and sets a MultiClickListener built with 5 and this holder
 * on the whole row. Only the flag and name views are kept in fields.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import nl.ixlevik.ixlevik.R;

public final class FlagViewHolder extends A0.p0_2 {
    public final ImageView flagView;
    public final TextView nameView;
    public final CountryAdapter adapter;

    public FlagViewHolder(CountryAdapter countryAdapter, View view) {
        super(view);
        adapter = countryAdapter;
        flagView = view.findViewById(R.id.flag_view);
        nameView = view.findViewById(R.id.name_view);
        TextView textView = view.findViewById(R.id.code_view);
        nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new MultiClickListener(5, this));
    }
}
