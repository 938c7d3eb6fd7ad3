// Glide's Key, as the engine's active-resource map holds it, under its minified name.
package P0;

import com.bumptech.glide.load.Key;

public interface r_2 extends Key {
}
