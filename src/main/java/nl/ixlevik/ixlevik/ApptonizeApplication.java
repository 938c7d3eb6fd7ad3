package nl.ixlevik.ixlevik;

import android.app.Application;

/**
 * The Application class named in the manifest. It keeps itself in {@link #instance} for the
 * code that needs a Context outside a screen (PreferenceStore and the cache in Preferences open
 * their files with it), and holds the connectivity monitor the screens ask before a request.
 */
public class ApptonizeApplication extends Application {
    public static ApptonizeApplication instance;
    public static ConnectivityMonitor connectivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        connectivity = new ConnectivityMonitor(this);
    }
}
