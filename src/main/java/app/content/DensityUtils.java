package app.content;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes in pixels for the screen the app runs on.
 */
public abstract class DensityUtils {
    public static float dpToPx(float dp) {
        // The density comes from the system resources, so no Context is needed. For example, 24 dp
        // at density 2.75 is 66 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The display's width (x) and height (y) in pixels.
     */
    public static Point screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
