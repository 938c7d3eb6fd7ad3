package app.ui.callback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import app.checkout.ItemSearchFragment;
import app.checkout.LoyaltyCardDialogFragment;
import app.checkout.SearchFragment;
import app.checkout.WishlistFragment2;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.ui.click.GiftViewHolder;
import app.ui.click.InputWatcher;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

/**
 * Posted work by kind: 5 ends the short press shown on a gift row's add button; 7 and 10 focus
 * the search field of ItemSearchFragment / SearchFragment and show the keyboard; 8 starts the
 * entrance of LoyaltyCardDialogFragment's card; 11 asks for autocomplete suggestions for the
 * search field's query once typing has paused, and hands the answer to the suggestion list;
 * 15 appends the wishlist's loading row (a null item) while the next page of products loads.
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
            case 5:
                ((GiftViewHolder) target).addButton.setPressed(false);
                return;
            case 7:
                ItemSearchFragment itemSearch = (ItemSearchFragment) target;
                itemSearch.searchField.requestFocus();
                ((InputMethodManager) itemSearch.searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(itemSearch.searchField, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 8:
                ((LoyaltyCardDialogFragment) target).slideCardIn();
                return;
            case 10:
                SearchFragment search = (SearchFragment) target;
                search.searchInput.requestFocus();
                ((InputMethodManager) search.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(search.searchInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 15:
                WishlistFragment2 wishlist = (WishlistFragment2) target;
                // The null item is the loading row and goes last, so the inserted index is size -
                // 1. For example, after 20 products it is index 20.
                wishlist.loadedProducts.add(null);
                wishlist.adapter.notifyItemInserted(wishlist.loadedProducts.size() - 1);
                return;
            // Every kind not listed above lands here, with the target an InputWatcher. A request
            // still in flight is cancelled so that only the latest query's suggestions arrive, and
            // both callbacks skip cancelled calls.
            default:
                SearchFragment fragment = (SearchFragment) ((InputWatcher) target).target;
                if (fragment.pendingRequest != null) {
                    fragment.pendingRequest.cancel();
                }
                // userInput is read when the delay ends, so the request carries the text typed
                // last.
                fragment.pendingRequest = ApiService2.create(0, false).getAutocompleteSuggestions(fragment.userInput);
                fragment.pendingRequest.enqueue(this);
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // A cancelled call belongs to an older query, so its result is dropped. An unsuccessful
        // status leaves the current suggestions as they are.
        if (call.isCanceled() || !response.status.isSuccessful()) {
            return;
        }
        SearchFragment fragment = (SearchFragment) ((InputWatcher) target).target;
        // The adapter's list is the fragment's loadedHints, so both get the new suggestions.
        fragment.hintsAdapter.setSuggestions((ArrayList) response.data);
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // Cancelling on each new query is expected, so only other failures are logged.
        if (!call.isCanceled()) {
            ErrorLogger.log(t, t);
        }
    }
}
