// constraintlayout ConstraintLayout's BasicMeasure.Measurer under its minified name.
package C;

public interface f_2 {
    /** measure */
    void b(z.d_2 widget, A.b_2 measure);
}
