/*
 * Declares an empty JSONObject subclass that adds no fields or methods.
 */
package app.checkout;

import org.json.JSONObject;

public final class AmountJson extends JSONObject {}
