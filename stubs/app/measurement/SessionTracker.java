// Stand-in for the measurement SDK's session tracker (its host, and the checks of the thread it runs on) under the name the app uses.
package app.measurement;

public final class SessionTracker {
    public final Object owner;
    private volatile boolean initialized = true;

    public SessionTracker(MeasurementHost owner) {
        this.owner = owner;
    }

    /** Session work runs off the main thread. */
    public void ensureWorkerThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
