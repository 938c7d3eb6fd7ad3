// Stand-in for Firebase Remote Config's component under the name the app uses.
package app.remoteconfig;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FeatureFlags extends RemoteConfigComponent {
    @Override
    public RemoteConfig get(String namespace) {
        return (RemoteConfig) super.get(namespace);
    }
}
