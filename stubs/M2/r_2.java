// material LinearDrawingDelegate (package-private) under its minified name: the real drawable makes its own from the spec.
package M2;

public class r_2 {
    public final w_2 a;
    /** trackLength: the real delegate measures it from the canvas */
    public float b;

    public r_2(w_2 spec) {
        this.a = spec;
    }
}
