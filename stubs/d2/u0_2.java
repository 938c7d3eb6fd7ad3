// Glide's ImageHeaderParserUtils under its minified name: c = getType(parsers, buffer), b = getType(parsers, stream, pool).
package d2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class u0_2 {
    @SuppressWarnings("unchecked")
    public static ImageHeaderParser.ImageType c(List<?> parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) parsers, buffer);
    }

    @SuppressWarnings("unchecked")
    public static ImageHeaderParser.ImageType b(List<?> parsers, InputStream stream, Q0.f_2 pool) throws IOException {
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) parsers, stream, pool);
    }
}
