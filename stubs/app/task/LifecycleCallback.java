// Stand-in for Play services' activity lifecycle hook for task listeners under the name the app uses: cancels the registered listeners when the activity stops.
package app.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final List<CompletionListener> listeners = new ArrayList<>();

    private LifecycleCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new callback and listens on the Application, unlike Play services, which
     * hooks a fragment kept on the activity and reuses one callback for it.
     */
    public static LifecycleCallback forActivity(Activity activity) {
        LifecycleCallback callback = new LifecycleCallback(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(callback);
        return callback;
    }

    public synchronized void register(CompletionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped != activity) {
            return;
        }
        synchronized (this) {
            for (CompletionListener listener : listeners) {
                listener.cancel();
            }
            listeners.clear();
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
