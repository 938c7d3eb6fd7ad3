/*
 * A text view that calls an optional listener each time its layout pass ends, so callers can read
 * measured line and size data that exist only after layout.
 */
package nl.ixlevik.ixlevik.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import views.OnLayoutListener;

public class LayoutedTextView extends AppCompatTextView {
    /**
     * Optional; if it is null, layout runs with no callback.
     */
    public OnLayoutListener onLayoutListener;

    public LayoutedTextView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first so that the listener sees the finished layout values.
        super.onLayout(changed, left, top, right, bottom);

        if (onLayoutListener != null) {
            onLayoutListener.onLayout();
        }
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }
}
