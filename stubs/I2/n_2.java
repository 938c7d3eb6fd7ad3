// material ThemeEnforcement and ViewUtils under their merged minified name.
package I2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ViewUtils;

public final class n_2 {
    private n_2() {
    }

    /** ThemeEnforcement.obtainTintedStyledAttributes */
    public static TintTypedArray i(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainTintedStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes);
    }

    /** ViewUtils.doOnApplyWindowInsets */
    public static void d(View view, ViewUtils.OnApplyWindowInsetsListener listener) {
        ViewUtils.doOnApplyWindowInsets(view, listener);
    }
}
