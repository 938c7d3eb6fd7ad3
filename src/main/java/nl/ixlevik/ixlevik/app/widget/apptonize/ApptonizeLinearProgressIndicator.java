/*
 * A linear progress indicator that builds its indeterminate and determinate drawables from one
 * shared spec and drawing delegate and then tints them. The indeterminate animation depends on the
 * spec. Outside the layout preview, the indicator takes the store's main colour and the track
 * takes that colour passed through withAlpha with 0.5.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import M2.l_2;
import M2.q_2;
import M2.r_2;
import M2.s_2;
import M2.u_2;
import M2.v_2;
import M2.w_2;

import app.res.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.content.ColorUtils;

import widgets.LinearStyle;

import java.util.Arrays;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeLinearProgressIndicator extends v_2 {
    public ApptonizeLinearProgressIndicator(Context context, AttributeSet attrs) {
        // Default style attribute and default style resource
        super(context, attrs, 2130969326, 2131952735);

        // The inherited field is reused as the spec, so the colour setters below affect both
        // drawables.
        w_2 spec = (w_2)this.l;
        r_2 drawingDelegate = new r_2(spec);
        drawingDelegate.b = 300.0f;

        // When spec.h is 0 the indeterminate drawable uses s_2, and for any other value it uses
        // u_2 with the context.
        setIndeterminateDrawable(new q_2(getContext(), spec, drawingDelegate, spec.h == 0 ? new s_2(spec) : new u_2(getContext(), spec)));
        // The determinate drawable shares the delegate, including the value set on its b field
        // above.
        setProgressDrawable(new l_2(getContext(), spec, drawingDelegate));

        if (! isInEditMode()) {
            // A missing PROGRESS_SIZE attribute gives id 0.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.PROGRESS_SIZE, 0, 0);

            try {
                int linearSizeId = typedArray.getInt(0, 0);

                LinearStyle linearStyle = Arrays.stream(LinearStyle.values()).filter(it -> it.getId() == linearSizeId).findFirst().orElse(null);
            } finally {
                typedArray.recycle();
            }

            setIndicatorColor(StoreConfig.getMainColor(context));
            // The track is given 0.5 here, while the circular indicator uses 0.6.
            setTrackColor(ColorUtils.withAlpha(0.5f, StoreConfig.getMainColor(context)));
        }
    }
}
