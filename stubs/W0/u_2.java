// Glide's FitCenter under its minified name.
package W0;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class u_2 extends e_2 {
    public u_2() {
        super(new FitCenter());
    }
}
