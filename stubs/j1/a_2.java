// Glide's ByteBufferUtil stream over a ByteBuffer under its minified name.
package j1;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FilterInputStream;
import java.nio.ByteBuffer;

public class a_2 extends FilterInputStream {
    public a_2(ByteBuffer buffer) {
        super(ByteBufferUtil.toStream(buffer));
    }
}
