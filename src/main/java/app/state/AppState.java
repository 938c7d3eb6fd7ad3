package app.state;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide state holder; callers read {@code current} just before they take the clock time.
 */
public final class AppState {
    /**
     * Raw type: readers cast what they get. It starts as null.
     */
    public static final AtomicReference current = new AtomicReference();
}
