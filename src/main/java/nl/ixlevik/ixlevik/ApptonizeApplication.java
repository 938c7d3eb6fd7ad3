package nl.ixlevik.ixlevik;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * The Application class named in the manifest. It keeps itself in {@link #instance} for the
 * code that needs a Context outside a screen (PreferenceStore and the cache in Preferences open
 * their files with it), and holds the connectivity monitor the screens ask before a request. It
 * creates the notification channel that push messages are posted to (the manifest names it as
 * Firebase Messaging's default channel).
 */
public class ApptonizeApplication extends Application {
    public static ApptonizeApplication instance;
    public static ConnectivityMonitor connectivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Content providers are created before Application.onCreate, so code run from one finds
        // instance still null. It is set first so everything started from here on sees it.
        instance = this;
        connectivity = new ConnectivityMonitor(this);
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // leaves the user's importance setting as it is, so this runs on every start without
        // resetting it.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
