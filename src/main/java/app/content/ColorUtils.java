package app.content;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Color shades and the system bar colors of a window.
 */
public abstract class ColorUtils {
    /**
     * The color with its alpha set to the given fraction (0 transparent, 1 opaque).
     */
    public static int withAlpha(float alpha, int color) {
        // The color's own alpha is replaced, not scaled. Alpha must stay within 0..1 to keep the
        // channel within 0..255; 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The color moved towards white: 0 keeps it, 1 gives white.
     */
    public static int lighten(float amount, int color) {
        // Each channel moves that fraction of its distance to 255: red 100 at 0.5 gives 100 + 155
        // × 0.5 = 177.5, rounded to 178. Alpha is kept.
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) + (255 - Color.red(color)) * amount),
                Math.round(Color.green(color) + (255 - Color.green(color)) * amount),
                Math.round(Color.blue(color) + (255 - Color.blue(color)) * amount));
    }

    /**
     * Dark status bar icons, for a light status bar.
     */
    public static void setLightStatusBar(Window window) {
        View decor = window.getDecorView();
        // The OR sets only the light-status-bar bit and leaves the other visibility flags as they
        // are.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light status bar icons, for a dark status bar.
     */
    public static void setDarkStatusBar(Window window) {
        View decor = window.getDecorView();
        // The AND with the inverted bit clears only that flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Window window, int color) {
        // The window paints the status bar color only while it draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Back to the theme's status bar color, with light icons.
     */
    public static void setDefaultStatusBar(Window window) {
        window.setStatusBarColor(themeColor(window, android.R.attr.statusBarColor));
        setDarkStatusBar(window);
    }

    public static void setStatusBarTransparent(Window window) {
        setStatusBarColor(window, Color.TRANSPARENT);
    }

    public static void setNavigationBarColor(Window window, int color) {
        // The same flag is needed for the navigation bar color to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /**
     * Back to the theme's navigation bar color.
     */
    public static void resetNavigationBar(Window window) {
        window.setNavigationBarColor(themeColor(window, android.R.attr.navigationBarColor));
    }

    private static int themeColor(Window window, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a reference in the theme is followed to the final color. A theme
        // that does not define the attribute gives black.
        return window.getContext().getTheme().resolveAttribute(attr, value, true) ? value.data : Color.BLACK;
    }

    /**
     * Lays the window's content out under the status and navigation bars.
     */
    public static void drawBehindSystemBars(Window window) {
        View decor = window.getDecorView();
        // These are layout flags only: the bars stay visible over the content, and the content
        // must pad itself for them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
