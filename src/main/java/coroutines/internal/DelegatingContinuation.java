/*
 * Wraps another continuation with its own fixed context: results go straight to the delegate, f()
 * returns the constructor's context instead of the delegate's, and d() exposes the delegate only
 * when it is itself an n5.d_2, otherwise null.
 */
package coroutines.internal;

/**
 * Delegating continuation.
 */
public final class DelegatingContinuation implements l5.d_2, n5.d_2 {
    public final l5.d_2 delegate;
    public final l5.i context;

    public DelegatingContinuation(l5.d_2 delegate, l5.i context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final n5.d_2 d() {
        l5.d_2 delegate = this.delegate;
        if (delegate instanceof n5.d_2) {
            return (n5.d_2) delegate;
        }
        return null;
    }

    @Override
    public final l5.i f() {
        return this.context;
    }

    @Override
    public final void i(Object object) {
        this.delegate.i(object);
    }
}
