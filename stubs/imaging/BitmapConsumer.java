// Stand-in for ML Kit's bitmap consumer (gets each frame's bitmap, then is cleared) under the name the app uses.
package imaging;

import android.graphics.Bitmap;

import decoding.FrameSource;

public interface BitmapConsumer {
    void handleBitmap(FrameSource source, Bitmap bitmap);

    void clear();
}
