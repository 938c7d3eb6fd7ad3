/*
 * Adds a fixed Authorization header, set at construction, to every request that passes through the
 * OkHttp chain.
 */
package app.network.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final String authToken;

    public AuthInterceptor(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any Authorization value already on the request rather than adding a
        // second one.
        builder.header("Authorization", this.authToken);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
