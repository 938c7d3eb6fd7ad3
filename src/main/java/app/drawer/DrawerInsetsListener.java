/*
 * Passes incoming window insets to the DrawerLayout it is attached to, noting whether a top inset
 * exists, and lets the layout draw only when it has a top inset or a background.
 */
package app.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener
    implements android.view.View.OnApplyWindowInsetsListener {
  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    DrawerLayout drawerLayout =
            ((DrawerLayout) view);
    int insetTop = insets.getSystemWindowInsetTop();
    boolean topInset =
            insetTop > 0;
    drawerLayout.setChildInsets(insets, topInset);
    // Skip drawing when there is neither a top inset nor a background
    drawerLayout.setWillNotDraw(!topInset && drawerLayout.getBackground() == null);
    drawerLayout.requestLayout();

    // Returns the insets with the system window part consumed, so views handled after this one do
    // not apply it again.
    return insets.consumeSystemWindowInsets();
  }
}
