/*
 * Wraps its own clone of a Bundle, so keys later put into or removed from the caller's bundle do
 * not reach it.
 */
package app.ui.util;

import android.os.Bundle;

public final class ParcelState {

    public static final logging.PerfLogger LOGGER = logging.PerfLogger.getInstance();

    public final Bundle bundle;

    public ParcelState() {
        this(new Bundle());
    }

    public ParcelState(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
