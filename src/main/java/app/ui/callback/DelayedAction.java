package app.ui.callback;

import java.util.ArrayList;

import app.checkout.SearchFragment;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.ui.click.InputWatcher;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

/**
 * Posted work by kind: 11 asks for autocomplete suggestions for the search field's query once
 * typing has paused, and hands the answer to the suggestion list.
 */
public final class DelayedAction implements Runnable, ResultCallback {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                SearchFragment fragment = (SearchFragment) ((InputWatcher) target).target;
                if (fragment.pendingRequest != null) {
                    fragment.pendingRequest.cancel();
                }
                fragment.pendingRequest = ApiService2.create(0, false).getAutocompleteSuggestions(fragment.userInput);
                fragment.pendingRequest.enqueue(this);
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (call.isCanceled() || !response.status.isSuccessful()) {
            return;
        }
        SearchFragment fragment = (SearchFragment) ((InputWatcher) target).target;
        // The adapter's list is the fragment's loadedHints, so both get the new suggestions.
        fragment.hintsAdapter.setSuggestions((ArrayList) response.data);
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (!call.isCanceled()) {
            ErrorLogger.log(t, t);
        }
    }
}
