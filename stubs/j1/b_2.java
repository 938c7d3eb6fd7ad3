// Glide's ByteBufferUtil under its minified name: c = rewind.
package j1;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class b_2 {
    public static ByteBuffer c(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }
}
