package coroutines.internal;

/**
 * Context that delegates every operation to another context and keeps the throwable it was created with.
 */
public final class FailedContext implements l5.i {
    /**
     * This is stored and exposed only. No method here reads it.
     */
    public final Throwable cause;
    public final l5.i context;

    public FailedContext(Throwable cause, l5.i context) {
        this.cause = cause;
        this.context = context;
    }

    /**
     * Every operation is forwarded unchanged, so folds and lookups behave exactly as on the
     * wrapped context.
     */
    @Override
    public final Object l(Object acc, t5.p_2 operation) {
        return context.l(acc, operation);
    }

    @Override
    public final l5.g_2 e(l5.h key) {
        return context.e(key);
    }

    @Override
    public final l5.i k(l5.h key) {
        return context.k(key);
    }

    @Override
    public final l5.i q(l5.i other) {
        return context.q(other);
    }
}
