// material CircularIndeterminateAnimatorDelegate (package-private) under its minified name: the real drawable makes its own from the spec.
package M2;

public class h {
    public final j_2 a;

    public h(j_2 spec) {
        this.a = spec;
    }
}
