/*
 * Holds one recent-search row. It sets a regular font, gives the inner recent button action 0
 * (delete) and gives the whole row action 1 (search); SearchHistoryClickListener handles both.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import A0.p0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

public final class SearchSuggestionViewHolder extends p0_2 {

    public final SearchSuggestionAdapter adapter;
    public final TextView textView;

    public SearchSuggestionViewHolder(SearchSuggestionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        View recentLayout = itemView.findViewById(R.id.searchRecentButton);
        ImageView recentIcon = itemView.findViewById(R.id.searchRecentIcon);
        textView = itemView.findViewById(R.id.searchSuggestion);
        final ImageView imageArrow = itemView.findViewById(R.id.imageArrow);

        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The inner view has its own click listener, so a tap on it deletes the entry instead of
        // searching for it.
        recentLayout.setOnClickListener(new SearchHistoryClickListener(this, 0));
        itemView.setOnClickListener(new SearchHistoryClickListener(this, 1));
    }
}
