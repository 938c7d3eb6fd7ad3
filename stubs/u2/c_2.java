// material BottomNavigationView's window-insets listener under its minified name: the bottom inset becomes bottom padding.
package u2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class c_2 implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Only the bottom inset is applied; material also pads start and end with the side insets.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        initialPadding.applyToView(view);
        return insets;
    }
}
