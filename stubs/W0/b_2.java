// Glide's BitmapEncoder under its minified name: d = encode.
package W0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.io.File;

public class b_2 extends BitmapEncoder {
    public b_2(ArrayPool arrayPool) {
        super(arrayPool);
    }

    public boolean d(Resource<Bitmap> resource, File file, N0.i options) {
        return encode(resource, file, options.options);
    }
}
