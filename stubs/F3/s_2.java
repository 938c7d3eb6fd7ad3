// Stand-in for Firebase Cloud Messaging's ImageDownload: fetches a notification image (at most 1 MB) from its URL.
package F3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

import n2.p_2;

public final class s_2 implements Closeable {
    private static final int MAX_IMAGE_SIZE_BYTES = 1048576;

    public final URL url;
    /** The running download. */
    public volatile Future<?> m;
    /** The task that gets the bitmap. */
    public p_2 n;

    public s_2(URL url) {
        this.url = url;
    }

    public Bitmap blockingDownload() throws IOException {
        URLConnection connection = url.openConnection();
        if (connection.getContentLength() > MAX_IMAGE_SIZE_BYTES) {
            throw new IOException("Content-Length exceeds max size of 1048576");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
                if (bytes.size() > MAX_IMAGE_SIZE_BYTES) {
                    throw new IOException("Image exceeds max size of 1048576");
                }
            }
        }
        byte[] data = bytes.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    @Override
    public void close() {
        Future<?> future = m;
        if (future != null) {
            future.cancel(true);
        }
    }
}
