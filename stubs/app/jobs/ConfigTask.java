// Stand-in for Firebase Remote Config's settings job under the name the app uses (kind 1: apply the settings).
package app.jobs;

import java.util.concurrent.Callable;

import app.config.ConfigSettings;
import app.remoteconfig.RemoteConfig;

public final class ConfigTask implements Callable<Object> {
    public final RemoteConfig remoteConfig;
    public final int kind;
    public final ConfigSettings settings;

    public ConfigTask(RemoteConfig remoteConfig, int kind, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            remoteConfig.settings = settings;
        }
        return null;
    }
}
