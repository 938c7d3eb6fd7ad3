// androidx core ColorUtils under its minified name.
package K;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    private a_2() {
    }

    /** setAlphaComponent */
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
