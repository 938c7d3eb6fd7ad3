// Stand-in for Play services' GoogleApiAvailabilityLight under its minified name: Play services count as available when their package is installed on the device.
package J1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class f_2 {
    /** The Play services version the app is built against. */
    public static final int a = 12451000;

    /** isGooglePlayServicesAvailable: 0 (success), 1 (missing) or 2 (update required). */
    public int c(Context context, int minVersion) {
        try {
            // Play services also checks the package's signature and enabled state, while this stub
            // checks only the installed version.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
