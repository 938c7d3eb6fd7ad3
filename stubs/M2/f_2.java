// material CircularDrawingDelegate (package-private) under its minified name: the real drawable makes its own from the spec.
package M2;

public class f_2 {
    public final j_2 a;

    public f_2(j_2 spec) {
        this.a = spec;
    }
}
