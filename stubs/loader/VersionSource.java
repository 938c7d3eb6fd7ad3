// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (local and remote module versions) under the name the app uses.
package loader;

import android.content.Context;

public interface VersionSource {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
