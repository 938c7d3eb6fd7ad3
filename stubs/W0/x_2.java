// Glide's RecyclableBufferedInputStream under its minified name: a buffered stream whose buffer is l and mark limit n.
package W0;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class x_2 extends BufferedInputStream {
    public byte[] l;
    public int n;

    public x_2(InputStream in, Object arrayPool) {
        super(in, 64 * 1024);
        this.l = buf;
    }

    @Override
    public synchronized void mark(int readlimit) {
        n = readlimit;
        super.mark(readlimit);
    }

    /** release: the stream lets go of its buffer. */
    public synchronized void b() {
        // Glide returns the buffer to its pool; here the stream keeps reading from it.
        l = null;
    }
}
