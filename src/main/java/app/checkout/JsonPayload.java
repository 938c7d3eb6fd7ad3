/*
 * Final JSONObject subclass that adds no fields or methods of its own.
 */
package app.checkout;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject 
{
}
