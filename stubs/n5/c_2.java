// Kotlin's ContinuationImpl under its minified name (j = invokeSuspend); only R8-merged coroutine code that nothing starts extends it, so it holds its members only.
package n5;

public abstract class c_2 implements l5.d_2 {
    public final l5.d_2 completion;
    public final l5.i context;

    public c_2(l5.d_2 completion, l5.i context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object j(Object result);

    public l5.i f() {
        return context;
    }

    public void i(Object result) {
        // A throw from j escapes here, while Kotlin passes it on to completion as a failure.
        Object outcome = j(result);
        if (outcome != m5.a_2.COROUTINE_SUSPENDED && completion != null) {
            completion.i(outcome);
        }
    }
}
