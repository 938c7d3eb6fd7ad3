package nl.ixlevik.ixlevik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection right now, asked before each request so that
 * a screen can show its offline message instead.
 */
public final class ConnectivityMonitor {
    public final ConnectivityManager connectivityManager;

    public ConnectivityMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Connected means only that a network is up; the backend may still be unreachable. With no
     * connectivity service, or no default network, it reports offline.
     */
    public boolean isConnected() {
        NetworkInfo activeNetwork = this.connectivityManager != null ? this.connectivityManager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
