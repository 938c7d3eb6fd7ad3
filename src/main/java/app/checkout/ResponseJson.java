package app.checkout;

import org.json.JSONObject;

/**
 * JSONObject subclass with no members of its own.
 */
public final class ResponseJson extends JSONObject {//classe que extende JSONObject
}
