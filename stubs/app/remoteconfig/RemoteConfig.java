// Stand-in for Firebase Remote Config under the name the app uses: settings, and fetch-and-activate of the fetched values.
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.config.ConfigSettings;
import app.task.Task;

public final class RemoteConfig extends FirebaseRemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile ConfigSettings settings = new ConfigSettings();

    /** Activates the fetched values; the task's result says whether any changed. */
    public Task fetchAndActivate() {
        Task task = new Task();
        // Activates only; Firebase fetches first.
        executor.execute(() -> task.complete(Boolean.valueOf(activate()), null));
        return task;
    }
}
