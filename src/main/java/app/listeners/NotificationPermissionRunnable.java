/*
 * Does one of two jobs for the main activity: kind 0 clears backPressedOnce, and any other kind
 * asks for the POST_NOTIFICATIONS permission on Android 13 (API 33) or later when it is not yet
 * granted.
 */
package app.listeners;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class NotificationPermissionRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public NotificationPermissionRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // After this, the activity no longer treats a back press as already made once.
                mainActivity.backPressedOnce = false;
                return;
            default:
                int i = MainActivity.REQUEST_CODE;
                mainActivity.getClass();
                // A result other than 0 (PERMISSION_GRANTED) means not granted; below API 33 the
                // check is skipped and nothing is requested.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ActivityResultLauncher launcher = mainActivity.activityResultLauncher;
                    // With no launcher registered, the request is skipped without any message.
                    if (launcher != null) {
                        launcher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
