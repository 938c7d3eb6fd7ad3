// Glide's BitmapResource under its minified name: d(pool, bitmap) = obtain.
package W0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class d_2 extends BitmapResource implements P0.x_2 {
    public d_2(BitmapPool pool, Bitmap bitmap) {
        super(bitmap, pool);
    }

    public static d_2 d(BitmapPool pool, Bitmap bitmap) {
        return bitmap == null ? null : new d_2(pool, bitmap);
    }
}
