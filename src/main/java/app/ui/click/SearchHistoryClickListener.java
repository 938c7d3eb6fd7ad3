/*
 * Handles taps on a recent-search row, with the action code choosing what happens. Action 0
 * deletes that entry from the history table and reloads the list, and any other code runs a search
 * for the entry. Both read the entry from the adapter's historyItems at the holder's current
 * position, and both do nothing when that position is -1.
 */
package app.ui.click;

import app.checkout.SearchFragment;
import nl.ixlevik.ixlevik.app.utils.DatabaseChangeNotifier;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import java.util.ArrayList;

public final class SearchHistoryClickListener implements View.OnClickListener {

    public final SearchSuggestionViewHolder holder;

    public SearchHistoryClickListener(SearchSuggestionViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    public final int action;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (holder.getPosition() != -1) {
                    SearchSuggestionAdapter adapter = holder.adapter;
                    SearchFragment repository = adapter.searchRepository;
                    String input = (String) adapter.historyItems.get(holder.getPosition());
                    SQLiteOpenHelper helper = repository.historyDb;
                    // The delete runs while holding the helper's lock, so it cannot interleave
                    // with other code that synchronizes on the same helper. Change listeners are
                    // notified before the database is closed.
                    synchronized (helper) {
                        SQLiteDatabase db = helper.getWritableDatabase();
                        // Every row whose search_input equals the tapped text is removed, so
                        // duplicate entries are removed as well.
                        db.delete("recent_search_history_table", "search_input = ?", new String[]{input});
                        DatabaseChangeNotifier.notifyChanged();
                        db.close();
                    }
                    // Reload the remaining history into the fragment's adapter
                    SearchSuggestionAdapter historyAdapter = repository.hintsAdapter;
                    // The history is read again from the database instead of removing one list
                    // element, so the list matches what is stored after the delete.
                    ArrayList history = repository.historyDb.getRecentSearches();
                    ArrayList historyItems = historyAdapter.historyItems;
                    historyItems.clear();
                    historyItems.addAll(history);
                    historyAdapter.notifyDataSetChanged();
                }
            }
            default -> {
                if (holder.getPosition() != -1) {
                    SearchSuggestionAdapter adapter = holder.adapter;
                    SearchFragment repository = adapter.searchRepository;
                    String input = (String) adapter.historyItems.get(holder.getPosition());
                    repository.performSearch(input);
                }
            }
        }
    }
}
