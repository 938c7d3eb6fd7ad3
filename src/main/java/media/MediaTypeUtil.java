package media;

import okhttp3.MediaType;

/**
 * Parses a media type such as "application/json; charset=utf-8" for a request body.
 */
public final class MediaTypeUtil {
    /**
     * MediaType.get throws IllegalArgumentException on a malformed type, even under the name
     * parse. It never returns null.
     */
    public static MediaType parse(String mediaType) {
        return MediaType.get(mediaType);
    }

    public static MediaType of(String mediaType) {
        return MediaType.get(mediaType);
    }
}
