// androidx core NotificationManagerCompat under its minified name: a is the system NotificationManager.
package G;

import android.app.NotificationManager;
import android.content.Context;

public class s_2 {
    public final NotificationManager a;

    public s_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
