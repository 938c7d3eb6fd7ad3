// Glide's GifOptions under its minified name: a = DECODE_FORMAT.
package a1;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class g_2 {
    public static final Option<DecodeFormat> a = GifOptions.DECODE_FORMAT;
}
