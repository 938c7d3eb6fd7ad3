// material CircularProgressIndicator (final) under its minified name: a frame holding the real indicator.
package M2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.progressindicator.IndeterminateDrawable;

public class i extends FrameLayout {
    public final CircularProgressIndicator k;
    /** spec */
    public final Object l;

    public i(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.circularProgressIndicatorStyle,
                CircularProgressIndicator.DEF_STYLE_RES);
    }

    public i(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        k = new CircularProgressIndicator(context, attrs, defStyleAttr);
        k.setId(View.NO_ID);
        l = new j_2(new CircularProgressIndicatorSpec(context, attrs, defStyleAttr, defStyleRes));
        addView(k, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setIndeterminateDrawable(q_2 drawable) {
        k.setIndeterminateDrawable(IndeterminateDrawable.createCircularDrawable(getContext(), ((j_2) drawable.b).a));
    }

    public void setProgressDrawable(l_2 drawable) {
        k.setProgressDrawable(DeterminateDrawable.createCircularDrawable(getContext(), ((j_2) drawable.b).a));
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

    public void hide() {
        k.hide();
    }
}
