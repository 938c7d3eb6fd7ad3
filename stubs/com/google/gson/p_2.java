// Gson's JsonObject under its minified name, wrapping a real JsonObject.
package com.google.gson;

public class p_2 extends n_2 {
    public p_2(JsonObject object) {
        super(object);
    }
}
