// Glide's DecodeFormat under its minified name.
package N0;

import com.bumptech.glide.load.DecodeFormat;

public final class a_2 {
    public static final DecodeFormat PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
}
