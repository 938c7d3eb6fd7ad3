// Gson's ObjectConstructor under its minified name: d = construct.
package com.google.gson.internal;

public interface n_2 extends ObjectConstructor<Object> {
    Object d();

    @Override
    default Object construct() {
        return d();
    }
}
