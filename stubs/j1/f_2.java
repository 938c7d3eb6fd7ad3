// Glide's Preconditions under its minified name: c = checkNotNull(value, message).
package j1;

import com.bumptech.glide.util.Preconditions;

public final class f_2 {
    public static <T> T c(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
