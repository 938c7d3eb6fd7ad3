// androidx RecyclerView.OnScrollListener under its minified name.
package A0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 extends RecyclerView.OnScrollListener {
    /** onScrolled */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
