// Stand-in for Firebase Remote Config's component: one config per namespace in the process, whichever name the component is reached by.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.RemoteConfig;

public class RemoteConfigComponent {
    private static final Map<String, RemoteConfig> CONFIGS = new HashMap<>();

    public FirebaseRemoteConfig get(String namespace) {
        synchronized (CONFIGS) {
            RemoteConfig config = CONFIGS.get(namespace);
            if (config == null) {
                config = new RemoteConfig();
                CONFIGS.put(namespace, config);
            }
            return config;
        }
    }
}
