// A BroadcastReceiver of androidx appcompat under its minified name.
package g;

import android.content.BroadcastReceiver;

public abstract class x_2 extends BroadcastReceiver {
}
