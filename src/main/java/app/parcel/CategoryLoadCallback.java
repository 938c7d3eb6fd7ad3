package app.parcel;

import android.view.View;

import java.util.ArrayList;

import app.checkout.ProductDetailFragment;
import app.content.ErrorParser;
import app.filtercache.Preferences;
import app.listeners.FilterAction;
import app.logging.ErrorLogger;
import app.model.catalog.CatalogData;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Backend callback by kind: 1 stores FilterActivity's category filters (its products, their
 * prices, categories and filter values) and tells the screen that load is done, or shows the
 * filter screen's error; 2 fills ProductDetailFragment's review list, or shows the error with a
 * retry. Nothing happens once the call is cancelled. Kinds 0 (offline) and 1 (server error) are
 * also the retry actions of ProductDetailFragment's snackbars: they load the reviews of the same
 * product again.
 */
public final class CategoryLoadCallback implements Z6.g_2, View.OnClickListener {
    public final Object target;
    public final long id;
    public final int kind;

    /**
     * id is read only by the review branch and by onClick. onClick ignores kind, so any instance
     * used as a click listener reloads id on a ProductDetailFragment target.
     */
    public CategoryLoadCallback(Object target, long id, int kind) {
        this.target = target;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r()) {
            return;
        }
        switch (kind) {
            case 1: {
                FilterActivity activity = (FilterActivity) target;
                // A success status with a null body counts as a failure and shows the error
                // snackbar.
                if (response.a.e() && response.b != null) {
                    // Stored before the screen is told, so the filter task reads it through AppCache.
                    Preferences.putParcelable("LOADED_PRODUCT_FILTERS", (CatalogData) response.b);
                    FilterActivity.markLoadedAndStart(activity, FilterAction.LOAD_PRODUCT_FILTERS);
                    return;
                }
                // Earlier snackbars are dismissed and pending requests cancelled before the error
                // is shown.
                activity.dismissSnackbars(false);
                activity.cancelRequests();
                FilterActivity.showErrorSnackbar(activity, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed));
                return;
            }
            default:
                ProductDetailFragment fragment = (ProductDetailFragment) target;
                // Loading is hidden on success and failure alike, before the result is shown.
                ProductDetailFragment.hideLoading(fragment);
                if (response.a.e() && response.b != null) {
                    ArrayList reviews = (ArrayList) response.b;
                    // The adapter keeps this very list object, not a copy.
                    fragment.reviewsAdapter.items = reviews;
                    fragment.reviewsAdapter.d();
                    // An empty list shows the no-reviews message in place of the list.
                    if (reviews.isEmpty()) {
                        fragment.messageView.setText(ResourceStrings.getText(R.string.no_reviews));
                        fragment.reviewsList.setVisibility(View.GONE);
                        fragment.messageView.setVisibility(View.VISIBLE);
                    } else {
                        // Only the message is hidden here; reviewsList keeps whatever visibility
                        // it had.
                        fragment.messageView.setVisibility(View.GONE);
                    }
                    return;
                }
                // The parsed message falls back to the reviews_load_failed text; showError gets id
                // for its retry.
                ProductDetailFragment.showError(fragment, id, ErrorParser.parse(response, ResourceStrings.getText(R.string.reviews_load_failed)).getErrorMessage());
        }
    }

    @Override
    public void p(Z6.d_2 call, Throwable t) {
        if (call.r()) {
            return;
        }
        // The failure is logged before the same handling as a failed response.
        ErrorLogger.log(t, t);
        switch (kind) {
            case 1: {
                FilterActivity activity = (FilterActivity) target;
                activity.dismissSnackbars(false);
                activity.cancelRequests();
                FilterActivity.showErrorSnackbar(activity, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed));
                return;
            }
            default:
                ProductDetailFragment fragment = (ProductDetailFragment) target;
                ProductDetailFragment.hideLoading(fragment);
                // No message is passed here, unlike the failed-response path.
                ProductDetailFragment.showError(fragment, id, null);
        }
    }

    @Override
    public void onClick(View v) {
        ((ProductDetailFragment) target).loadProduct(id);
    }
}
