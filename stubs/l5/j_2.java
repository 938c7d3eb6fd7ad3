// Kotlin's EmptyCoroutineContext under its minified name: l = the empty context, which holds no element.
package l5;

public final class j_2 implements i {
    public static final j_2 l = new j_2();

    public Object l(Object initial, t5.p_2 operation) {
        return initial;
    }

    public g_2 e(h key) {
        return null;
    }

    public i k(h key) {
        return this;
    }

    public i q(i other) {
        return other;
    }
}
