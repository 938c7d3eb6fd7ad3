package app.codec;

import http.JsonRequestBody;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Makes the JSON request bodies that the screens send to ApiService.
 */
public final class RequestBodyFactory {
    /**
     * The content is sent as given, under the media type passed in.
     */
    public static JsonRequestBody create(String content, MediaType mediaType) {
        return new JsonRequestBody(RequestBody.create(content, mediaType));
    }
}
