// Kotlin's Continuation under its minified name (f = context, i = resumeWith), handing both on to Kotlin's Continuation members.
package l5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface d_2 extends Continuation<Object> {
    i f();

    void i(Object result);

    @Override
    default CoroutineContext getContext() {
        // The minified context type is the internals' own; Kotlin's side sees the empty context.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    default void resumeWith(Object result) {
        i(result);
    }
}
