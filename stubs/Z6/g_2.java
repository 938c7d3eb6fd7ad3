// Retrofit's Callback under its minified name: g = onResponse, p = onFailure (called by Z6.d_2).
package Z6;

public interface g_2 {
    void g(d_2 call, Q_2 response);

    void p(d_2 call, Throwable t);
}
