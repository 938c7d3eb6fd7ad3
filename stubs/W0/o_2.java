// Glide's Downsampler.DecodeCallbacks under its minified name: b = onDecodeComplete, c = onObtainBounds.
package W0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public interface o_2 extends Downsampler.DecodeCallbacks {
    void b(Q0.a_2 pool, Bitmap bitmap);

    void c();

    @Override
    default void onObtainBounds() {
        c();
    }

    @Override
    default void onDecodeComplete(BitmapPool pool, Bitmap downsampled) {
        b(pool instanceof Q0.a_2 ? (Q0.a_2) pool : new Q0.a_2(pool), downsampled);
    }
}
