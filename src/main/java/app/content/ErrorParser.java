package app.content;

import app.model.ErrorResponse;
import app.network.api.ApiService2;

import com.google.gson.JsonParseException;

import Z6.Q_2;

/**
 * Reads the error messages from a failed backend reply. The fallback text stands in when the
 * reply has no error body or its body carries no message.
 */
public final class ErrorParser {
    public static ErrorResponse parse(Q_2 response, String fallback) {
        if (response.c != null) {
            try {
                ErrorResponse error = ApiService2.gson.fromJson(response.c.charStream(), ErrorResponse.class);
                // Only the first message decides. An empty one counts as no message and leaves the
                // fallback, and the reply must carry at least one message.
                if (error != null && !error.getErrorMessage()[0].isEmpty()) {
                    return error;
                }
            } catch (JsonParseException e) {
                // A body that is not an error object leaves the fallback.
            }
        }
        // The fallback is wrapped in the same one-message shape that a parsed reply has.
        return new ErrorResponse(new String[]{fallback});
    }
}
