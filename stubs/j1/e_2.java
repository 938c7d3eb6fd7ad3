// Glide's ExceptionPassthroughInputStream under its minified name (Glide's is final): passes reads through and keeps the last IOException in m.
package j1;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class e_2 extends FilterInputStream {
    public IOException m;

    public e_2(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            // Rethrown here; Glide's stream keeps it and returns -1.
            m = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            m = e;
            throw e;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return super.skip(count);
        } catch (IOException e) {
            m = e;
            throw e;
        }
    }
}
