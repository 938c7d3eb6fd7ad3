/*
 * A circular progress indicator that builds its own indeterminate and determinate drawables in the
 * constructor and then tints them. Both drawables share one spec object and one drawing delegate,
 * so they draw from one configuration. The indeterminate drawable also gets a drawable loaded from
 * resources. applyAttributes runs last and sets the indicator and track colours from the store's
 * main colour and the show and hide behaviours.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import F0.o_2;
import F0.p_2;

import J.l_2;

import M2.f_2;
import M2.h;
import M2.i;
import M2.j_2;
import M2.q_2;

import app.res.Styleables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.content.ColorUtils;

import widgets.CircularStyle;

import java.util.Arrays;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeCircularProgressIndicator extends i {
    public ApptonizeCircularProgressIndicator(Context context, AttributeSet attrs) {
        // Default style attribute and default style resource
        super(context, attrs, 2130968797, 2131952723);

        // The inherited field is cast to j_2 and reused, not copied, so later colour setters
        // affect what both drawables use.
        j_2 spec = (j_2)this.l;
        f_2 drawingDelegate = new f_2(spec);
        // The h built from the same spec is passed as the fourth argument of the indeterminate
        // drawable.
        q_2 indeterminateDrawable = new q_2(
                getContext(),
                spec,
                drawingDelegate,
                new h(spec)
        );

        Context context1 = getContext();

        Resources res = context1.getResources();
        p_2 vectorDrawableCompat = new p_2();
        ThreadLocal threadLocal = l_2.a;
        // The drawable is loaded with a null theme, so theme attributes inside it are not
        // resolved.
        vectorDrawableCompat.l = res.getDrawable(2131232087, null);
        new o_2(vectorDrawableCompat.l.getConstantState());

        // The wrapper must be attached before setIndeterminateDrawable so the installed drawable
        // already holds it.
        indeterminateDrawable.y = vectorDrawableCompat;

        setIndeterminateDrawable(indeterminateDrawable);
        // The determinate drawable reuses the spec and delegate from the indeterminate one.
        setProgressDrawable(new M2.l_2(getContext(), spec, drawingDelegate));

        // Runs after both drawables are installed, so the colour setters reach them.
        applyAttributes(context, attrs);
    }

    /**
     * Skipped in the layout preview; there the theme defaults remain.
     */
    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (! isInEditMode()) {
            // PROGRESS_SIZE is read with no default style attribute or resource; a missing value
            // gives id 0.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.PROGRESS_SIZE, 0, 0);

            try {
                int circularSizeId = typedArray.getInt(0, 0);

                CircularStyle circularStyle = Arrays.stream(CircularStyle.values()).filter(it -> it.getId() == circularSizeId).findFirst().orElse(null);
            } finally {
                typedArray.recycle();
            }

            setIndicatorColor(StoreConfig.getMainColor(context));
            // The track uses the main colour passed through withAlpha with 0.6, while the
            // indicator uses the main colour unchanged.
            setTrackColor(ColorUtils.withAlpha(0.6f, StoreConfig.getMainColor(context)));

            setShowAnimationBehavior(1);
            setHideAnimationBehavior(2);
        }
    }
}
