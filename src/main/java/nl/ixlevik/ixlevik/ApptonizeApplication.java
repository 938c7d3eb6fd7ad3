package nl.ixlevik.ixlevik;

import android.app.Application;

import app.filtercache.Preferences;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

/**
 * The Application class named in the manifest. It keeps itself in {@link #instance} for the
 * code that needs a Context outside a screen, hands itself to PreferenceStore and to the cache in
 * Preferences (which opens the local database with it), and holds the connectivity monitor the
 * screens ask before a request.
 */
public class ApptonizeApplication extends Application {
    public static ApptonizeApplication instance;
    public static ConnectivityMonitor connectivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceStore.getInstance().app = this;
        Preferences.instance().third = this;
        connectivity = new ConnectivityMonitor(this);
    }
}
