// material CornerTreatment under its minified name.
package R2;

import com.google.android.material.shape.CornerTreatment;

public class i extends CornerTreatment {
}
