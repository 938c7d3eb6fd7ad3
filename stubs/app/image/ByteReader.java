// Stands in for Glide's image-header Reader (private in Glide) under the name the merged reader branch uses.
package app.image;

import java.io.IOException;

public interface ByteReader {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(byte[] buffer, int byteCount) throws IOException;

    long skipBytes(long bytes) throws IOException;

    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
