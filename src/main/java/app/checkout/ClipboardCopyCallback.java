/*
 * Takes a string value, copies it to the clipboard as plain text and shows a short toast whose
 * message depends on the mode. The context comes from the owning TapGestureListener's callback,
 * whose secondary object must be an AccountFragment for the cast to succeed.
 */
package app.checkout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import functions.ValueListener;
import nl.ixlevik.ixlevik.R;

public final class ClipboardCopyCallback implements ValueListener {
    public final TapGestureListener owner;
    public final int mode;

    public ClipboardCopyCallback(TapGestureListener listener, int kind) {
        this.mode = kind;
        this.owner = listener;
    }

    @Override
    public void onValue(Object value) {
        // The value must be a String or null; any other type makes this cast throw
        // ClassCastException.
        final String text = (String) value;

        switch (mode) {
            case 0: {
                // The activity is null while the owning fragment is detached; in that case nothing
                // is copied or shown.
                final Context context = ((AccountFragment) owner.callback.secondary).getActivity();
                if (context != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);

                    // Either object may be null here, and then nothing is copied, yet the toast
                    // below is still shown.
                    if (clip != null && clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(context, R.string.grn_d_15, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Mode 1 and any unknown mode take this branch, which differs from mode 0 only in the
            // toast's string resource.
            default: case 1: {
                final Context context = ((AccountFragment) this.owner.callback.secondary).getActivity();
                if (context != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);

                    if (clip != null && clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(context, R.string.grn_d_24, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
