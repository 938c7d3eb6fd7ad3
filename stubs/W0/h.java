// Glide's CenterCrop under its minified name.
package W0;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class h extends e_2 {
    public h() {
        super(new CenterCrop());
    }
}
