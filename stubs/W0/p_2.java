// Glide's Downsampler under its minified name: f = DECODE_FORMAT.
package W0;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class p_2 {
    public static final Option<DecodeFormat> f = Downsampler.DECODE_FORMAT;
}
