// Stand-in for the Firebase encoders' configured JSON data encoder under the name the app uses: an event record's fields as JSON.
package serialization;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import encoding.DataEncoder;
import events.EventRecord;

public final class Encoders {
    public static final DataEncoder encoder = (value, out) ->
            out.write(new JSONObject(((EventRecord) value).fields).toString().getBytes(StandardCharsets.UTF_8));
}
