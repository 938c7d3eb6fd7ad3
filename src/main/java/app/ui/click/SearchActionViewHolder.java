/*
 * Holds one completion row of SearchSuggestionAdapter. At creation it sets the icon from
 * LevelIcons.getLevelEmblem() and a regular font, and it sends row clicks to ItemClickListener
 * with action code 3. The adapter's bind step fills in the text.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.content.LevelIcons;
import A0.p0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

public final class SearchActionViewHolder extends p0_2 {

    public final SearchSuggestionAdapter adapter;
    public final TextView textView;

    public SearchActionViewHolder(SearchSuggestionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        ImageView image = itemView.findViewById(R.id.searchCompletionIcon);
        textView = itemView.findViewById(R.id.searchText);

        image.setImageResource(LevelIcons.getLevelEmblem());
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        itemView.setOnClickListener(new ItemClickListener(this, 3));
    }
}
