/*
 * Acts on a dialog button press by the type fixed at construction, working on a StartupFragment
 * whose callback must be a MainActivity. Types 0 and 7 reload startup data. Types 1 and 2 record
 * the warning in PreferenceStore and then call initUi; type 2 also sets the ignored flag. Types 3
 * and 5 call rateOrExit. Types 4 and 6, and any other value, call finishAffinity.
 */
package app.checkout;

import android.content.DialogInterface;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

public final class UpdateWarningClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final StartupFragment host;

    public UpdateWarningClickListener(StartupFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StartupFragment host = this.host;
        switch (this.type) {
            case 0:
                // Cases 0 and 7 behave the same, passing the fragment's forceReloadApp flag to
                // loadStartupData.
                host.loadStartupData(host.forceReloadApp);
                return;
            case 1:
                PreferenceStore.markFlag("update_warning_shown");
                // The literal "9.15" is stored as the last version; cases 2 and 3 store the same
                // literal.
                PreferenceStore.putString2("update_warning_last_version", "9.15");
                ((MainActivity) host.callback).initUi();
                return;
            case 2:
                PreferenceStore.markFlag("update_warning_shown");
                // This case differs from case 1 only by also marking "update_warning_ignored".
                PreferenceStore.markFlag("update_warning_ignored");
                PreferenceStore.putString2("update_warning_last_version", "9.15");
                ((MainActivity) host.callback).initUi();
                return;
            case 3:
                // rateOrExit gets false here, while case 5 passes true and writes no preferences.
                PreferenceStore.markFlag("update_warning_shown");
                PreferenceStore.putString2("update_warning_last_version", "9.15");
                ((MainActivity) host.callback).rateOrExit(false);
                return;
            case 4:
                ((MainActivity) host.callback).finishAffinity();
                return;
            case 5:
                ((MainActivity) host.callback).rateOrExit(true);
                return;
            case 6:
                ((MainActivity) host.callback).finishAffinity();
                return;
            case 7:
                host.loadStartupData(host.forceReloadApp);
                return;
            default:
                ((MainActivity) host.callback).finishAffinity();
        }
    }
}
