package coroutines.internal;

/**
 * Continuation with an empty context that ignores its result.
 */
public final class EmptyContinuation implements l5.d_2 {
    /**
     * This is a shared instance with no state of its own.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final l5.i f() {
        return l5.j_2.l;
    }

    /**
     * Any result passed in is discarded without effect.
     */
    @Override
    public final void i(Object obj) {
    }
}
