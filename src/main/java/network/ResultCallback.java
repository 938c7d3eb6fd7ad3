package network;

import Z6.Q_2;
import Z6.d_2;
import Z6.g_2;

/**
 * A backend callback under the method names its implementers use: onResult/onError,
 * onSuccess/onFailure or onResponse/onFailure. Each name hands on to the next, so an
 * implementer overrides one pair.
 */
public interface ResultCallback extends g_2 {
    /**
     * Replies run onResult, then onSuccess, then onResponse. Failures run onError, then onFailure.
     * Overriding one link cuts off those after it. With nothing overridden, both chains end in
     * empty bodies and the reply is dropped.
     */
    @Override
    default void g(d_2 call, Q_2 response) {
        onResult(call, new ApiResponse(response));
    }

    @Override
    default void p(d_2 call, Throwable t) {
        onError(call, t);
    }

    default void onResult(ApiCall call, ApiResponse response) {
        onSuccess(call, response);
    }

    default void onSuccess(ApiCall call, ApiResponse response) {
        onResponse(call, response);
    }

    default void onResponse(ApiCall call, ApiResponse response) {
    }

    default void onError(ApiCall call, Throwable t) {
        onFailure(call, t);
    }

    default void onFailure(ApiCall call, Throwable t) {
    }
}
