/*
 * Turns each incoming push message into a system notification that opens MainActivity. The title
 * starts as the app name. The notification payload may replace the title, body and sound, and then
 * the data keys "title", "body" and "isSound" replace them again, so data values win over
 * notification values. Every data entry also goes onto the launch intent as a string extra.
 * Notifications are posted under the fixed id 0, so a new push replaces the one still showing.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        OptionalModuleUtils.warmUpSecond();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Objects.toString(remoteMessage.getData());
            OptionalModuleUtils.warmUpSecond();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String utrgvConstant = remoteMessage.getNotification().getBody();
            OptionalModuleUtils.warmUpSecond();
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        Map<String, String> data = remoteMessage.getData();

        String messageTitle = ResourceStrings.getStringIfKnown(this, R.string.app_name);
        String messageBody = "";
        boolean playSound = false;

        if (notification != null) {
            // uses regular notification data

            messageTitle = notification.getTitle() != null ? notification.getTitle() : messageTitle;
            messageBody = notification.getBody() != null ? notification.getBody() : messageBody;
            // Only the sound name "default" turns sound on; any other name, or none, leaves it
            // off.
            playSound = notification.getSound() != null && notification.getSound().equals("default");
        }

        Intent intent = new Intent(this, MainActivity.class);

        // Data values are applied after the notification payload, so with notification title "A"
        // and data title "B" the shown title is "B".
        if (data != null) {

            if (data.get("title") != null) {
                messageTitle = data.get("title");
            }
            if (data.get("body") != null) {
                messageBody = data.get("body");
            }
            if (data.get("isSound") != null) {
                // parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
                // turns sound off even when the notification asked for the default sound.
                playSound = Boolean.parseBoolean(data.get("isSound"));
            }

            // All data keys are copied, including title, body and isSound, so MainActivity can
            // read the whole payload from its launch intent.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it closed
        // instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means each new push replaces the earlier intent's
        // extras, so a tap opens the latest push's link; FLAG_ONE_SHOT lets the tap send it once.
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /*Request code*/, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setAutoCancel removes the notification once it is tapped, and priority 0 is the default
        // priority.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, ResourceStrings.getStringIfKnown(this, R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(getApplicationContext().getColor(R.color.black))
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setPriority(0)
                .setContentIntent(pendingIntent);

        if (playSound) {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            mBuilder.setSound(defaultSoundUri);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The constant id 0 makes each notify call replace the earlier notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, mBuilder.build());
    }

    /**
     * Runs when the messaging registration token changes; the body only calls
     * OptionalModuleUtils.warmUpSecond.
     */
    @Override
    public final void onNewToken(String s) {
        OptionalModuleUtils.warmUpSecond();
    }
}
