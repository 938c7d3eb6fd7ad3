// Glide's ImageHeaderParser under its minified name: c = getType(InputStream).
package N0;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public interface d_2 extends ImageHeaderParser {
    default ImageHeaderParser.ImageType c(InputStream stream) throws IOException {
        return getType(stream);
    }
}
