// OkHttp's Response under its minified name: e() = isSuccessful, o = code.
package t6;

import okhttp3.Response;

public final class F_2 {
    public final Response response;
    public final int o;

    public F_2(Response response) {
        this.response = response;
        this.o = response.code();
    }

    public final boolean e() {
        return response.isSuccessful();
    }
}
