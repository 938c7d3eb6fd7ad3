// Stand-in for the Play services registry of scheduled tasks by key under its minified name (a = the map, also its lock).
package I1;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final Map<String, Object> a = new HashMap<>();
}
