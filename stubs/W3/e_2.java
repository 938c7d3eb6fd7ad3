// Stand-in for Firebase Remote Config's ConfigContainer under its minified name: the values (b), the fetch time (f) and the rollouts metadata (g).
package W3;

import org.json.JSONArray;
import org.json.JSONObject;

public final class e_2 {
    public final JSONObject b;
    public final long f;
    public final JSONArray g;

    public e_2(JSONObject configs, long fetchTime, JSONArray rolloutMetadata) {
        this.b = configs;
        this.f = fetchTime;
        this.g = rolloutMetadata;
    }
}
