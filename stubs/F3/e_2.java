// Firebase Messaging's notification-channel helpers under their minified name: b = the fallback channel, d = a new fallback channel.
package F3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class e_2 {
    public static NotificationChannel b(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel d(String label) {
        return new NotificationChannel("fcm_fallback_notification_channel", label, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
