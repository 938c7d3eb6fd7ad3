// material's RangeSlider under a short package name: the range and selection calls hand on to the real slider.
package slider;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class RangeSlider extends com.google.android.material.slider.RangeSlider {
    public RangeSlider(Context context) {
        super(context);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Bounds and step; the step is dropped when it does not divide the range, which the real slider requires. */
    public void setRange(double min, double max, double step, int decimals) {
        float from = (float) min;
        float to = (float) Math.max(max, min + step);
        setValues(Arrays.asList(from, to));
        setValueFrom(from);
        setValueTo(to);
        float steps = (to - from) / (float) step;
        setStepSize(Math.abs(steps - Math.round(steps)) < 1e-4f ? (float) step : 0f);
    }

    public void setSelectedRange(double from, double to) {
        float low = Math.max(getValueFrom(), Math.min(getValueTo(), (float) from));
        float high = Math.max(low, Math.min(getValueTo(), (float) to));
        setValues(Arrays.asList(low, high));
    }

    public void setOnRangeChangedListener(OnChangeListener listener) {
        addOnChangeListener(listener);
    }
}
