/*
 * Empty JSONObject subclass with no members; it behaves exactly as JSONObject.
 */
package app.checkout;

import org.json.JSONObject;

public final class JsonObjectWrapper extends JSONObject {}
