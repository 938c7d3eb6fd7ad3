/*
 * A JSONObject subclass that declares no members of its own.
 */
package app.checkout;

import org.json.JSONObject;

public final class JsonPayload2 extends JSONObject {
}
