/*
 * Marker subtype of Android's IInterface that adds no methods.
 */
package app.content;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
}
