// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its builder) under the name the app uses.
package app.config;

import app.fetch.FetchHandler;

public final class ConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
}
