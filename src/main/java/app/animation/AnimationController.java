/*
 * Swaps a RecyclerView's adapter for placeholders and back. start saves the adapter the view shows
 * and installs a PlaceholderAdapter, which inflates layoutId for each of count rows and binds
 * nothing. stop puts the saved adapter back. Both calls check isRunning first, so repeating either
 * one changes nothing.
 */
package app.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading placeholder of a list: while running, the list shows a number of placeholder rows
 * of one layout instead of its own adapter; stop gives the list back its adapter.
 */
public class AnimationController {
    public final RecyclerView recyclerView;
    public final int layoutId;
    public final int count;
    private RecyclerView.Adapter adapter;
    private PlaceholderAdapter placeholders;

    public AnimationController(RecyclerView recyclerView, int layoutId, int count) {
        this.recyclerView = recyclerView;
        this.layoutId = layoutId;
        this.count = count;
    }

    public boolean isRunning() {
        // If some other adapter was set on the view after start, this is false, so stop leaves
        // that adapter alone and a later start saves it instead.
        return placeholders != null && recyclerView.getAdapter() == placeholders;
    }

    public void start() {
        if (isRunning()) {
            return;
        }
        adapter = recyclerView.getAdapter();
        placeholders = new PlaceholderAdapter();
        recyclerView.setAdapter(placeholders);
    }

    public void stop() {
        if (isRunning()) {
            recyclerView.setAdapter(adapter);
        }
        // Both references are cleared even when nothing was restored, so the next start records
        // whatever adapter the view has then.
        placeholders = null;
        adapter = null;
    }

    class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // inflated row.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
