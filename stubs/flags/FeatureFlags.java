// Stand-in for Firebase Remote Config's component under the name the promotions use.
package flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FeatureFlags extends RemoteConfigComponent {
    public FirebaseRemoteConfig getConfig(String namespace) {
        return get(namespace);
    }
}
