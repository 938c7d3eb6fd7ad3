/*
 * Declares a JSONObject subtype that adds no members of its own.
 */
package app.checkout;

import org.json.JSONObject;

public final class OrderJson extends JSONObject {
}
