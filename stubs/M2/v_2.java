// material LinearProgressIndicator (final) under its minified name: a frame holding the real indicator.
package M2;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * Holds a real LinearProgressIndicator; its drawable setters, unlike the real ones, build new
 * drawables from the given drawable's spec, ignoring its delegates.
 */
public class v_2 extends ProgressFrame<LinearProgressIndicator> {
    /** spec */
    public final Object l;

    public v_2(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES);
    }

    public v_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, new LinearProgressIndicator(context, attrs, defStyleAttr), LayoutParams.MATCH_PARENT);
        l = new w_2(new LinearProgressIndicatorSpec(context, attrs, defStyleAttr, defStyleRes));
    }

    public void setIndeterminateDrawable(q_2 drawable) {
        k.setIndeterminateDrawable(IndeterminateDrawable.createLinearDrawable(getContext(), ((w_2) drawable.b).a));
    }

    public void setProgressDrawable(l_2 drawable) {
        k.setProgressDrawable(DeterminateDrawable.createLinearDrawable(getContext(), ((w_2) drawable.b).a));
    }
}
