package coroutines.internal;

/**
 * A simple adapter that forwards every collected value to {@link E5.o_2#j(Object, l5.d_2)}.
 */
public final class CollectAdapter implements F5.c_2 {

    public final E5.o_2 target;

    public CollectAdapter(E5.o_2 object) {
        this.target = object;
    }

    @Override
    public final Object a(Object object, l5.d_2 completion) {
        Object returnValue = target.j(object, completion);
        // The suspension marker must pass through unchanged so the caller suspends. Any other
        // result becomes h5.h.a.
        if (returnValue == m5.a_2.COROUTINE_SUSPENDED) {
            return returnValue;
        }
        return h5.h.a;
    }
}
