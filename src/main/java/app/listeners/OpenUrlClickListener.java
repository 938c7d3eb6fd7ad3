package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import app.checkout.StartupFragment;
import app.content.AppNavigator;

/**
 * Dialog button that opens a link by kind: 1 opens the shop's website from the startup error
 * dialog.
 */
public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final StartupFragment host;
    public final int kind;
    public final Uri uri;

    public OpenUrlClickListener(StartupFragment host, int kind, Uri uri) {
        this.host = host;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                // Every kind takes this path. A null uri throws here, and requireContext throws if
                // the fragment is no longer attached at the time of the tap.
                AppNavigator.openUrl(host.requireContext(), uri.toString());
        }
    }
}
