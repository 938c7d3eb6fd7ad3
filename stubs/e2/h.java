// OkHttp's RequestBody.create(String, MediaType) under its minified name: a.
package e2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import t6.C_2;

public final class h {
    public static C_2 a(String content, MediaType mediaType) {
        return new C_2(RequestBody.create(content, mediaType));
    }
}
