/*
 * Fills the search screen's suggestion adapter from a hint request; a canceled call changes
 * nothing.
 */
package app.checkout;

import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

import java.util.ArrayList;

public final class HintsLoadCallback implements ResultCallback {
    public final SearchFragment fragment;

    public HintsLoadCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        if (!apiCall.isCanceled()) {
            OptionalModuleUtils.warmUpFirst();
            // The body is cast and handed over without checking the reply's status.
            this.fragment.hintsAdapter.setSuggestions((ArrayList) apiResponse.body);
        }
    }

    @Override
    public void onFailure(ApiCall apiCall, Throwable throwable) {
        if (!apiCall.isCanceled()) {
            ErrorLogger.log(throwable, throwable);
            // A transport failure is logged and the suggestions are set to null.
            this.fragment.hintsAdapter.setSuggestions(null);
        }
    }
}
