// OkHttp's MediaType.get under its minified name: b(String).
package d3;

import okhttp3.MediaType;

public final class a_2 {
    public static MediaType b(String mediaType) {
        return MediaType.get(mediaType);
    }
}
