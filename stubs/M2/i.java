// material CircularProgressIndicator (final) under its minified name: a frame holding the real indicator.
package M2;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * Holds a real CircularProgressIndicator; its drawable setters, unlike the real ones, build new
 * drawables from the given drawable's spec, ignoring its delegates.
 */
public class i extends ProgressFrame<CircularProgressIndicator> {
    /** spec */
    public final Object l;

    public i(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.circularProgressIndicatorStyle,
                CircularProgressIndicator.DEF_STYLE_RES);
    }

    public i(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, new CircularProgressIndicator(context, attrs, defStyleAttr), LayoutParams.WRAP_CONTENT);
        l = new j_2(new CircularProgressIndicatorSpec(context, attrs, defStyleAttr, defStyleRes));
    }

    public void setIndeterminateDrawable(q_2 drawable) {
        k.setIndeterminateDrawable(IndeterminateDrawable.createCircularDrawable(getContext(), ((j_2) drawable.b).a));
    }

    public void setProgressDrawable(l_2 drawable) {
        k.setProgressDrawable(DeterminateDrawable.createCircularDrawable(getContext(), ((j_2) drawable.b).a));
    }
}
