// Stand-in for a Firebase logged event record (the fields of one event) under the name the app uses.
package events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventRecord {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
