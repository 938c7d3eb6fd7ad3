/*
 * Final JSONObject subclass adding nothing; its only constructor takes no arguments.
 */
package app.checkout;

import org.json.JSONObject;

public final class EmptyJsonObject2 extends JSONObject {
}
