/*
 * A JSONObject subclass that adds nothing; the checkout code builds its nested request objects
 * with it.
 */
package app.checkout;

import org.json.JSONObject;

public final class EmptyJsonObject extends JSONObject {
    public EmptyJsonObject() {
        super();
    }
}
