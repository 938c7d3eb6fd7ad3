// material LinearProgressIndicator (final) under its minified name: a frame holding the real indicator.
package M2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.progressindicator.IndeterminateDrawable;

public class v_2 extends FrameLayout {
    public final LinearProgressIndicator k;
    /** spec */
    public final Object l;

    public v_2(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES);
    }

    public v_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        k = new LinearProgressIndicator(context, attrs, defStyleAttr);
        k.setId(View.NO_ID);
        l = new w_2(new LinearProgressIndicatorSpec(context, attrs, defStyleAttr, defStyleRes));
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setIndeterminateDrawable(q_2 drawable) {
        k.setIndeterminateDrawable(IndeterminateDrawable.createLinearDrawable(getContext(), ((w_2) drawable.b).a));
    }

    public void setProgressDrawable(l_2 drawable) {
        k.setProgressDrawable(DeterminateDrawable.createLinearDrawable(getContext(), ((w_2) drawable.b).a));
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
