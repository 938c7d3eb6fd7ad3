// material LinearIndeterminateContiguousAnimatorDelegate under its minified name: the real drawable picks it from the spec.
package M2;

public class s_2 {
    public final w_2 a;

    public s_2(w_2 spec) {
        this.a = spec;
    }
}
