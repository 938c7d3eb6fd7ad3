// Glide's ArrayPool under its minified name.
package Q0;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface f_2 extends ArrayPool {
}
