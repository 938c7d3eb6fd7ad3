package app.network.api;

import F3.z_2;

import t6.D_2;
import t6.F_2;
import t6.v_2;

/**
 * Adds a fixed Authorization header to every request passing through.
 */
public final class AuthInterceptor implements v_2 {
    public final String authToken;

    public AuthInterceptor(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public final F_2 a(y6.f_2 chain) {
        A6.f_2 request = chain.e;
        z_2 builder = request.n();
        builder.d("Authorization", this.authToken);
        // The request is rebuilt with its original method and body.
        builder.e((String) request.d, (D_2) request.e);
        return chain.b(builder.a());
    }
}
