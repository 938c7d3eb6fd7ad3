/*
 * Shows either recent searches or completions for the current query, switched by showingHistory.
 * The item type, holder type, count and ids all come from either historyItems or suggestions.
 * setSuggestions refreshes the completions and turns history mode on when the query is empty, so
 * query must be set before it is called.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.checkout.SearchFragment;
import app.content.HtmlUtils;
import A0.M_2;
import A0.p0_2;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchSuggestionAdapter extends M_2 {

    /**
     * These public fields are assigned from outside the class. suggestions and query must be
     * non-null before setSuggestions is called, and historyItems must be non-null before history
     * rows are bound.
     */
    public ArrayList suggestions;
    public String query;
    public ArrayList historyItems;
    public SearchFragment searchRepository;
    public boolean showingHistory = false;

    public void setSuggestions(ArrayList values) {
        suggestions.clear();
        if (values != null) {
            suggestions.addAll(values);
        }
        showingHistory = query.isEmpty();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so a change of mode needs a full refresh, which
        // setSuggestions performs.
        return showingHistory ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(p0_2 viewHolder, int position) {
        if (showingHistory) {
            SearchSuggestionViewHolder holder = (SearchSuggestionViewHolder) viewHolder;
            String historyItem = ((String) holder.adapter.historyItems.get(position)).toLowerCase();
            holder.textView.setText(historyItem);
        } else {
            SearchActionViewHolder holder = (SearchActionViewHolder) viewHolder;
            SearchSuggestionAdapter adapter = holder.adapter;

            // Highlights the first literal occurrence of the query in the lowercased suggestion.
            // Pattern.quote stops the query acting as a regex, and quoteReplacement keeps '$' and
            // '\' in the coloured HTML from acting as group references. For example, the query
            // "sh" in "red shoes" wraps only the first "sh". The match is case-sensitive, so an
            // upper-case query finds nothing in the lowercased text.
            String suggestion = ((String) adapter.suggestions.get(position)).toLowerCase();
            String cleanQuery = Pattern.quote(adapter.query);
            String html = suggestion.replaceFirst(cleanQuery, Matcher.quoteReplacement(HtmlUtils.coloredText(holder.textView.getContext().getColor(R.color.overviewTextHighlight), adapter.query))).trim();
            holder.textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public p0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return showingHistory ? new SearchSuggestionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.element_search_recent, parent, false))
                : new SearchActionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.element_search_completion, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are hash codes of the text, so equal strings share an id.
        return showingHistory ? Objects.hash(historyItems.get(position))
        : Objects.hash(suggestions.get(position));
    }
    @Override
    public int getItemCount() {
        return showingHistory ? historyItems == null ? 0 : historyItems.size()
        : suggestions == null ? 0 : suggestions.size();
    }
}
