package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import app.customer.CustomerProfile;
import json.JsonNaming;
import nl.ixlevik.ixlevik.app.utils.AddressesUtils$AddressDeserializer;
import nl.ixlevik.ixlevik.app.utils.AddressesUtils$CustomerDeserializer;

import nl.ixlevik.ixlevik.ApptonizeApplication;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import Z6.d_2;

/**
 * Builds ApiService: OkHttp with the signing and auth headers, Gson that reads the models' JSON
 * names, and Retrofit on the api URL from ApiConfig.
 */
public final class ApiService2 {
    // Reads the models' JSON names (@f4.b_2, @json.JsonKey); customers and addresses are flat
    // objects, read into their parameter maps.
    public static final Gson gson = new GsonBuilder().setFieldNamingStrategy(JsonNaming.INSTANCE)
            .registerTypeAdapter(CustomerProfile.CustomerDetails.class, new AddressesUtils$CustomerDeserializer())
            .registerTypeAdapter(CustomerProfile.CustomerAddress.class, new AddressesUtils$AddressDeserializer()).create();

    /**
     * Each service derives its client with newBuilder, so all of them share this client's
     * connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public static Cache cache;

    /**
     * With cacheMinutes above 0 replies are kept in the HTTP cache for that many minutes;
     * forceNetwork skips the cached reply and stores the new one.
     */
    public static ApiService create(int cacheMinutes, boolean forceNetwork) {
        // This runs first, so the shop selection is restored before the session token and api URL
        // below are read.
        ApiConfig.restoreShopSelection();
        // The interceptor gets whatever sessionTokens[0] holds at this moment, so a later change
        // to that slot needs a newly built service.
        OkHttpClient.Builder builder = client.newBuilder()
                .addInterceptor(new HeaderInterceptor(0))
                .addInterceptor(new AuthInterceptor(ApiConfig.sessionTokens[0]));
        if (forceNetwork) {
            builder.addInterceptor(new HeaderInterceptor(1));
        }
        if (cacheMinutes > 0) {
            builder.cache(getCache()).addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "max-age=" + cacheMinutes * 60).removeHeader("Pragma").build());
        }
        // Retrofit runs callbacks through this handler, so results arrive on the main thread and
        // can update views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.apiUrls[0])
                .client(builder.build())
                .callbackExecutor(mainHandler::post)
                .addCallAdapterFactory(new d_2.Factory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    // One cache for all clients, in the app's cache directory, which logout clears.
    public static synchronized Cache getCache() {
        if (cache == null) {
            // 10 * 1024 * 1024 sets a 10 MiB limit, and OkHttp evicts the least recently used
            // entries beyond it.
            cache = new Cache(new File(ApptonizeApplication.instance.getCacheDir(), "http"), 10 * 1024 * 1024);
        }
        return cache;
    }
}
