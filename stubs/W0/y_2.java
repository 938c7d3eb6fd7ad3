// Glide's RoundedCorners under its minified name: the argument is the corner radius in pixels.
package W0;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class y_2 extends e_2 {
    public y_2(int roundingRadius) {
        super(new RoundedCorners(roundingRadius));
    }
}
