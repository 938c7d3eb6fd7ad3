package app.network.api;

import F3.z_2;

import H6.i;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.PriceFormatter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

import t6.D_2;
import t6.F_2;
import t6.g_2;
import t6.u_2;
import t6.v_2;

public final class HeaderInterceptor implements v_2 {
    public final int mode;

    public HeaderInterceptor(int mode) {
        this.mode = mode;
    }

    @Override // t6.v_2
    public final F_2 a(y6.f_2 chain) {
        // Mode 0 signs requests with app headers. Any other mode only disables caching.
        switch (this.mode) {
            case 0:
                A6.f_2 request = chain.e;
                D_2 body = (D_2) request.e;
                String bodyText;
                if (body != null) {
                    try {
                        i sink = new i();
                        // The body is written into a buffer to get its text for the hash. If that
                        // fails, the hash uses an empty body.
                        body.c(sink);
                        bodyText = sink.G();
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
                String method = (String) request.d;
                // The shop id goes into the hash, so it must match the backend in use. getShopId
                // reloads it from preferences.
                sb.append(method).append(((u_2) request.b).i_2).append(ApiConfig.getShopId()).append(bodyText != null ? bodyText : "");
                StringBuilder sb2 = new StringBuilder();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    messageDigest.reset();
                    byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
                    byte[] digest = messageDigest.digest(bytes);
                    for (byte b : digest) {
                        // Adding 256 and dropping the first char always gives two hex digits, so
                        // 0x0f becomes "0f".
                        sb2.append(Integer.toString((b & 255) + 256, 16).substring(1));
                    }
                } catch (NoSuchAlgorithmException e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    e2.printStackTrace();
                }
                z_2 builder = request.n();
                String customerId = PreferenceStore.getCustomerId();
                if (customerId != null) {
                    builder.d("Apptonize-customerid", customerId);
                }
                builder.d("Apptonize-language", PriceFormatter.getLocale().getLanguage());
                builder.d("Apptonize-api-hash", sb2.toString());
                // Rebuilding with the same body keeps it available to later interceptors.
                builder.e(method, body);
                return chain.b(builder.a());
            default:
                // Forces a no-cache Cache-Control header on the request.
                z_2 cacheBuilder = chain.e.n();
                String string = new g_2(true, false, -1, -1, false, false, false, -1, -1, false, false, false, null).toString();
                // An empty directive string removes the header rather than sending an empty value.
                if (string.length() == 0) {
                    ((b1.c_2) cacheBuilder.n).i("Cache-Control");
                } else {
                    cacheBuilder.d("Cache-Control", string);
                }
                return chain.b(cacheBuilder.a());
        }
    }
}
