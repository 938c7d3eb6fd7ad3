// Stand-in for Play services' DynamiteModule.VersionPolicy under the name the app uses.
package loader;

import android.content.Context;

import modules.VersionSelection;

public interface VersionPolicy {
    VersionSelection select(Context context, String moduleId, VersionSource versions);
}
