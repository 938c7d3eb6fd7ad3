// The part M2.i and M2.v_2 share (material's final progress indicators under their minified names): a frame that hands the calls on to the indicator it holds.
package M2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public abstract class ProgressFrame<T extends BaseProgressIndicator<?>> extends FrameLayout {
    public final T k;

    ProgressFrame(Context context, AttributeSet attrs, T indicator, int width) {
        super(context, attrs);
        k = indicator;
        k.setId(View.NO_ID);
        addView(k, new LayoutParams(width, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setIndicatorColor(int... colors) {
        k.setIndicatorColor(colors);
    }

    public void setTrackColor(int color) {
        k.setTrackColor(color);
    }

    public void setShowAnimationBehavior(int behavior) {
        k.setShowAnimationBehavior(behavior);
    }

    public void setHideAnimationBehavior(int behavior) {
        k.setHideAnimationBehavior(behavior);
    }

    public void setIndeterminate(boolean indeterminate) {
        k.setIndeterminate(indeterminate);
    }

    public void setProgress(int progress) {
        k.setProgress(progress);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        k.show();
    }

    /**
     * Only the held indicator hides and the frame stays visible, unlike the library's indicator,
     * whose own visibility changes.
     */
    public void hide() {
        k.hide();
    }
}
