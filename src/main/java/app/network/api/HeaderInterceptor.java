/*
 * Adds headers to OkHttp requests in one of two ways, chosen by mode. Mode 0 reads the request
 * body and hashes it with the method, URL and current shop id. It then sends that hash along with
 * a language header and, when one is stored, a customer header. Any other mode only sets a
 * no-cache Cache-Control header.
 */
package app.network.api;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.PriceFormatter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class HeaderInterceptor implements Interceptor {
    /**
     * 0 selects the signing path; every other value falls to the default branch.
     */
    public final int mode;

    public HeaderInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.mode) {
            case 0:
                Request request = chain.request();
                RequestBody body = request.body();
                String bodyText;
                if (body != null) {
                    try {
                        Buffer sink = new Buffer();
                        // The body text is read by writing the body into a buffer; if that fails,
                        // the hash is built as if there were no body.
                        body.writeTo(sink);
                        bodyText = sink.readUtf8();
                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                        bodyText = null;
                    }
                } else {
                    bodyText = null;
                }
                // The API hash is the hex SHA-256 of method, URL, shop id and body.
                StringBuilder sb = new StringBuilder();
                String method = request.method();
                // getShopId reloads the stored shop selection on each request, so the hash follows
                // the shop chosen at that moment.
                sb.append(method).append(request.url().toString()).append(ApiConfig.getShopId()).append(bodyText != null ? bodyText : "");
                StringBuilder sb2 = new StringBuilder();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    messageDigest.reset();
                    byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
                    byte[] digest = messageDigest.digest(bytes);
                    for (byte b : digest) {
                        // Adding 256 forces three hex digits, and substring drops the leading 1:
                        // byte -1 gives 511, "1ff", then "ff"; byte 10 gives 266, "10a", then
                        // "0a".
                        sb2.append(Integer.toString((b & 255) + 256, 16).substring(1));
                    }
                } catch (NoSuchAlgorithmException e2) {
                    // If SHA-256 is unavailable, the request still goes out with an empty hash
                    // header.
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    e2.printStackTrace();
                }
                Request.Builder builder = request.newBuilder();
                String customerId = PreferenceStore.getCustomerId();
                if (customerId != null) {
                    // Sent only when a customer id is stored.
                    builder.header("Apptonize-customerid", customerId);
                }
                builder.header("Apptonize-language", PriceFormatter.getLocale().getLanguage());
                builder.header("Apptonize-api-hash", sb2.toString());
                // The body object read above is passed on unchanged, with the same method.
                builder.method(method, body);
                return chain.proceed(builder.build());
            default:
                // Forces a no-cache Cache-Control header on the request.
                Request.Builder cacheBuilder = chain.request().newBuilder();
                String string = new CacheControl.Builder().noCache().build().toString();
                // An empty directive string removes the header rather than setting it to an empty
                // value.
                if (string.length() == 0) {
                    cacheBuilder.removeHeader("Cache-Control");
                } else {
                    cacheBuilder.header("Cache-Control", string);
                }
                return chain.proceed(cacheBuilder.build());
        }
    }
}
