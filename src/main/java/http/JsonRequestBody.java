package http;

import okhttp3.RequestBody;

import t6.C_2;

/**
 * A request body made by RequestBodyFactory, as ApiService takes it.
 */
public final class JsonRequestBody extends C_2 {
    /**
     * Only hands the body to the superclass constructor.
     */
    public JsonRequestBody(RequestBody body) {
        super(body);
    }
}
