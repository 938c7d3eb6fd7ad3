// OkHttp's RequestBody under its minified name, as ApiService's @Body parameters take it.
package t6;

import okhttp3.RequestBody;

public abstract class D_2 extends RequestBody {
}
