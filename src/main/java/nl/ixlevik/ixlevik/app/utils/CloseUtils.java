package nl.ixlevik.ixlevik.app.utils;

import android.util.Log;

/**
 * What is done when closing a detector fails: it is logged, not rethrown.
 */
public final class CloseUtils {
    /**
     * The failure is logged here so the caller's teardown carries on past it.
     */
    public static void onCloseFailed() {
        Log.e("CloseUtils", "Failed to close the detector");
    }
}
