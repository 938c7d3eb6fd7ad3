// Glide's Key under its minified name: a = Key.CHARSET.
package N0;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;

public final class e_2 {
    public static final Charset a = Key.CHARSET;
}
