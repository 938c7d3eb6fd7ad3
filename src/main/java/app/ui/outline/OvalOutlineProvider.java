/*
 * Gives a view an oval outline from its origin to the right and bottom fields, which callers set
 * beforehand.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OvalOutlineProvider extends ViewOutlineProvider {

    public int right, bottom;

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, this.right, this.bottom);
    }
}
