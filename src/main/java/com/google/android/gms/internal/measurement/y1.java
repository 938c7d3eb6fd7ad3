package com.google.android.gms.internal.measurement;

import app.filtercache.Preferences;
import app.listeners.FilterAction;
import app.logging.ErrorLogger;
import app.model.catalog.FilterSettings;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Handles the product search of the filter screen; a cancelled call is ignored so a finished or
 * closed screen is not touched. The filters of the result become the loaded search filters; a
 * fresh search without a category also makes them the defaults, which a category choice keeps.
 */
public final class y1 implements ResultCallback {
    public final FilterActivity activity;
    public final boolean resetFilterData;
    public final Long categoryId;

    public y1(FilterActivity activity, boolean resetFilterData, Long categoryId) {
        this.activity = activity;
        this.resetFilterData = resetFilterData;
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(ApiCall call, ApiResponse response) {
        if (call.isCancelled()) {
            return;
        }
        FilterSettings filters = null;
        // A successful status with no body is handled the same as an error status.
        if (response.status.isSuccessful() && response.data != null) {
            filters = (FilterSettings) response.data;
        }
        if (filters != null) {
            // Only a reset without a category writes the defaults. A search within a category
            // updates just the loaded filters, so the defaults stay those of the uncategorised
            // search.
            if (resetFilterData && categoryId == null) {
                Preferences.putParcelable("DEF_SEARCH_FILTERS_VALUES", filters);
            }
            Preferences.putParcelable("LOADED_PRODUCT_SEARCH_FILTERS", filters);
            FilterActivity.markLoadedAndStart(activity, FilterAction.LOAD_PRODUCT_SEARCH_FILTERS);
        } else {
            // The old snackbars are dismissed first so that the error snackbar shown next is not
            // dismissed with them.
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
        // The failure is logged only for calls that were not cancelled, and the screen then shows
        // the same error as for a bad response.
        ErrorLogger.log(t, t);
        activity.dismissSnackbars(false);
        activity.cancelRequests();
        FilterActivity.showErrorSnackbar(activity, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed));
    }
}
