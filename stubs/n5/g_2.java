// Kotlin's RestrictedContinuationImpl under its minified name: a continuation whose context is always empty.
package n5;

public abstract class g_2 extends c_2 {
    public g_2(l5.d_2 completion) {
        super(completion, l5.j_2.l);
    }
}
