// Stand-in for ML Kit's InputImage under its minified name: a camera frame (NV21 bytes) with its size and rotation.
package u4;

import java.nio.ByteBuffer;

public final class a_2 {
    public final ByteBuffer data;
    /** width */
    public final int b;
    /** height */
    public final int c;
    public final int rotation;

    private a_2(ByteBuffer data, int width, int height, int rotation) {
        this.data = data;
        this.b = width;
        this.c = height;
        this.rotation = rotation;
    }

    /** fromByteBuffer, NV21 format. */
    public static a_2 a(ByteBuffer data, int width, int height, int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        // Takes no format argument, unlike ML Kit; the bytes always count as NV21.
        return new a_2(data, width, height, rotation);
    }
}
