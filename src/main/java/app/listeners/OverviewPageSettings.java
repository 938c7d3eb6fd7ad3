package app.listeners;

import android.content.Context;

/**
 * The rate-the-app prompt: the context its dialog runs in. Its buttons are DialogActionListener
 * (any kind but 0 and 1: opens the app's store page) and RateBannerClickListener(this), which
 * records that the prompt was shown.
 */
public final class OverviewPageSettings {
    /**
     * This is the only state; the button listeners reach the dialog's context through this object.
     */
    public final Context context;

    public OverviewPageSettings(Context context) {
        this.context = context;
    }
}
