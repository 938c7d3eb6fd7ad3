package app.home;

import views.OnLayoutListener;

/**
 * Gives a header row its minimum height once its only text turned out to fit on one line. Kind 0
 * watches the first text view, kind 1 the second.
 */
public final class ViewClickListener implements OnLayoutListener {
    public final HeaderDescriptionHolder holder;
    public final int kind;

    public ViewClickListener(HeaderDescriptionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onLayout() {
        // Any kind other than 0 reads text2View. A line count of 0 (not laid out yet, or empty)
        // also counts as fitting on one line.
        if ((kind == 0 ? holder.text1View : holder.text2View).getLineCount() <= 1) {
            // Posted, so the change happens after the current layout pass.
            holder.rootLayout.post(() -> holder.rootLayout.setMinimumHeight((int) holder.rootLayout.getContext().getResources().getDimension(2131165356)));
        }
    }
}
