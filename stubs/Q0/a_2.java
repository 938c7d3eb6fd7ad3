// Glide's BitmapPool under its minified name, wrapping the pool of Glide.get(context): g = get, h = put.
package Q0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class a_2 implements BitmapPool {
    public final BitmapPool pool;

    public a_2(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap g(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    public void h(Bitmap bitmap) {
        pool.put(bitmap);
    }

    public long getMaxSize() {
        return pool.getMaxSize();
    }

    public void setSizeMultiplier(float sizeMultiplier) {
        pool.setSizeMultiplier(sizeMultiplier);
    }

    public void put(Bitmap bitmap) {
        pool.put(bitmap);
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
    }

    public void clearMemory() {
        pool.clearMemory();
    }

    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
