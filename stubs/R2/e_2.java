// material EdgeTreatment under its minified name (the int is R8's merged-class kind; 0 is the plain edge).
package R2;

import com.google.android.material.shape.EdgeTreatment;

public class e_2 extends EdgeTreatment {
    public e_2(int kind) {
    }
}
