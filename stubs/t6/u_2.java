// OkHttp's HttpUrl under its minified name: holds the real one; i_2 = the URL as text.
package t6;

import okhttp3.HttpUrl;

public final class u_2 {
    public final HttpUrl url;
    public final String i_2;

    public u_2(HttpUrl url) {
        this.url = url;
        this.i_2 = url.toString();
    }
}
