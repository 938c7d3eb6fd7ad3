/*
 * Static helpers register a receiver through Context.registerReceiver with no permission and no
 * handler; they differ only in the flags: 0 in registerDefault, 2, the value of
 * Context.RECEIVER_EXPORTED, in registerExported.
 */
package support.compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import g.x_2;

public abstract class ReceiverCompat {
    public static Intent registerDefault(Context context, x_2 receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, null, null, 0);
    }

    public static Intent registerExported(Context context, x_2 broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2);
    }
}
