// androidx NotificationCompat.Builder under its minified name: e title, f text, g content intent, i number, j priority, k show when, m local only, o color, p visibility, s the notification; a() builds it through the real builder.
package G;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class n_2 {
    public final NotificationCompat.Builder r;
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public int j;
    public boolean k;
    public boolean m;
    public int o;
    public int p;
    public Bitmap q;
    public Object t;
    public boolean u;

    public n_2(Context context, String channelId) {
        r = new NotificationCompat.Builder(context, channelId);
        s.when = System.currentTimeMillis();
        s.audioStreamType = -1;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setStyle */
    public void e(Object style) {
        t = style;
    }

    /** setAutoCancel */
    public void c(boolean autoCancel) {
        u = autoCancel;
    }

    /** setLargeIcon */
    public void d(Bitmap bitmap) {
        q = bitmap;
    }

    /** build */
    public Notification a() {
        r.setContentTitle(e).setContentText(f).setContentIntent(g).setNumber(i).setPriority(j)
                .setShowWhen(k).setLocalOnly(m).setColor(o).setVisibility(p).setLargeIcon(q)
                .setAutoCancel(u).setSmallIcon(s.icon).setWhen(s.when).setTicker(s.tickerText)
                .setDeleteIntent(s.deleteIntent).setVibrate(s.vibrate).setDefaults(s.defaults);
        if (s.sound != null) {
            r.setSound(s.sound);
        }
        if (s.ledOnMS != 0 || s.ledOffMS != 0) {
            r.setLights(s.ledARGB, s.ledOnMS, s.ledOffMS);
        }
        if (t instanceof l_2) {
            r.setStyle(new NotificationCompat.BigTextStyle().bigText(((l_2) t).m));
        } else if (t instanceof k_2) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            if (((k_2) t).m != null) {
                style.bigPicture(((k_2) t).m.getBitmap());
            }
            if (((k_2) t).o) {
                // With o set, the large icon is always cleared and n is never read; the library's
                // style would show n instead.
                style.bigLargeIcon((Bitmap) null);
            }
            r.setStyle(style);
        }
        Notification notification = r.build();
        // Only the show-lights bit of s.flags carries over; the library's builder would also keep
        // s's other flags.
        notification.flags |= s.flags & Notification.FLAG_SHOW_LIGHTS;
        return notification;
    }
}
