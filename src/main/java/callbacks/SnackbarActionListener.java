package callbacks;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;

/**
 * Retry action of the filter screen's snackbars: kind 0 after a missing connection, kind 1 after
 * a failed load; both load the filters again.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final FilterActivity activity;
    public final int kind;

    public SnackbarActionListener(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is never read: both snackbars retry the same way.
        activity.reloadData();
    }
}
