/*
 * Holds one row of the filter list for category and option filters. It caches the name and value
 * text views, styles them, and sends row clicks to a shared click listener; FilterAdapter fills in
 * the texts when it binds the row.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;

public final class CategoryFilterViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final TextView nameText;
    public final TextView valueText;

    public CategoryFilterViewHolder(FilterAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.nameText = view.findViewById(R.id.name_text);
        this.valueText = view.findViewById(R.id.value_text);
        ImageButton selectionButton = view.findViewById(R.id.selection_button);
        selectionButton.setImageResource(R.drawable.chevron_right);

        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.valueText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The whole row is clickable, and this holder is handed to the listener.
        view.setOnClickListener(new MultiClickListener(12, this));
    }
}
