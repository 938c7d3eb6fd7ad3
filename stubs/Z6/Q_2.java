// Retrofit's Response under its minified name: a = raw response, b = body, c = error body.
package Z6;

import okhttp3.ResponseBody;

import retrofit2.Response;

import t6.F_2;

public class Q_2 {
    public final F_2 a;
    public final Object b;
    public final ResponseBody c;

    public Q_2(Response<?> response) {
        this.a = new F_2(response.raw());
        this.b = response.body();
        this.c = response.errorBody();
    }

    protected Q_2(Q_2 response) {
        this.a = response.a;
        this.b = response.b;
        this.c = response.c;
    }
}
