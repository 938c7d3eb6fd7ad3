/*
 * Converts an InputFrame's pixels into a ByteBuffer, choosing the path by the integer format.
 * Format 17 returns the frame's own buffer object. Format 842094169 is rebuilt in a new direct
 * buffer: the leading two thirds are copied as they are, and the two trailing planes are
 * interleaved byte by byte. A format not listed raises MlKitException code 13.
 */
package app.codec;

import com.google.mlkit.common.MlKitException;
import images.InputFrame;
import util.ImageUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ImageBufferConverter {
    public static ByteBuffer toYuvBuffer(InputFrame image) {
        if (image.format == -1) {
            ImageUtils.checkNotNull(null);
            throw null;
        } else if (image.format == 17) {
            ByteBuffer buf = image.byteBuffer;
            ImageUtils.checkNotNull(buf);
            return buf;
        } else if (image.format == 35) {
            ImageUtils.checkNotNull(null);
            throw null;
        } else if (image.format == 842094169) {
            ByteBuffer buf = image.byteBuffer;
            ImageUtils.checkNotNull(buf);
            ((Buffer) buf).rewind();
            // Example: limit 600 gives chromaSize 100 and lumaSize 400. When the limit is not a
            // multiple of 6, the last limit mod 6 output bytes keep the zero that allocateDirect
            // starts with.
            int bufSize = buf.limit();
            int chromaSize = bufSize / 6;
            int lumaSize = chromaSize * 4;
            ByteBuffer yuvBuf = ByteBuffer.allocateDirect(bufSize);
            // Absolute get and put move neither buffer's position, so the result starts at
            // position 0.
            for (int i = 0; i < lumaSize; ++i) {
                yuvBuf.put(i, buf.get(i));
            }
            // Interleaves the two chroma planes behind the luma plane
            for (int i = 0; i < chromaSize * 2; ++i) {
                // Even i reads the first trailing plane and odd i the second: i=0 copies input 400
                // to 400, i=1 input 500 to 401, and i=2 input 401 to 402.
                int planeIndex = lumaSize + (i % 2) * chromaSize + i / 2;
                yuvBuf.put(lumaSize + i, buf.get(planeIndex));
            }
            return yuvBuf;
        } else {
            throw sneakyThrow(new MlKitException("Unsupported image format", 13));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
