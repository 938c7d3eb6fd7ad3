// OkHttp's OkHttpClient under its minified name, as a Call.Factory: hands each request on to the real client.
package t6;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class A_2 implements Call.Factory {
    public final OkHttpClient client;

    public A_2(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
