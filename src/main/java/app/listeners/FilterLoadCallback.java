/*
 * Handles the reply to a filter-values request for a FilterActivity; cancelled calls are ignored
 * on both paths. A successful status with non-null data is saved under
 * LOADED_PRODUCT_FILTER_VALUES and reported as LOAD_FILTER_VALUES. An unsuccessful status, null
 * data or a failure dismisses snackbars, cancels pending requests and shows the "cannot be
 * processed" snackbar.
 */
package app.listeners;

import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.filtercache.Preferences;

import java.util.ArrayList;

public final class FilterLoadCallback implements ResultCallback {
    public final FilterActivity activity;

    public FilterLoadCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiCall call, ApiResponse response) {
        // A cancelled call changes nothing, even when the response succeeded.
        if (call.isCancelled()) {
            return;
        }
        int i = FilterActivity.DEFAULT_MODE;
        OptionalModuleUtils.warmUpFirst();
        FilterActivity activity = this.activity;
        ArrayList values = null;
        if (response.status.isSuccessful() && response.data != null) {
            // The data is cast to ArrayList; an empty list still counts as loaded.
            values = (ArrayList) response.data;
        }
        if (values != null) {
            Preferences.putArrayList("LOADED_PRODUCT_FILTER_VALUES", values, true);
            FilterActivity.markLoadedAndStart(activity, FilterAction.LOAD_FILTER_VALUES);
        } else {
            activity.dismissSnackbars(false);
            activity.cancelRequests();
            FilterActivity.showErrorSnackbar(activity, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed));
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        if (call.isCancelled()) {
            return;
        }
        int i = FilterActivity.DEFAULT_MODE;
        // Logs the throwable, then takes the same error path as an unsuccessful response.
        ErrorLogger.log(t, t);
        FilterActivity activity = this.activity;
        activity.dismissSnackbars(false);
        activity.cancelRequests();
        FilterActivity.showErrorSnackbar(activity, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed));
    }
}
