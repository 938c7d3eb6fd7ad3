// Glide's Util under its minified name: i = isValidDimensions.
package j1;

import com.bumptech.glide.util.Util;

public final class m_2 {
    public static boolean i(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
