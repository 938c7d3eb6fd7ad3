package app.tasks;

import android.content.Context;

import app.content.ErrorParser;
import app.logging.ErrorLogger;
import app.model.catalog.Product2;
import app.product.BaseProductFragment;

import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Receives the product the page asked for by id, article code or EAN. A loaded product is shown
 * through trackProductView; otherwise the page's loadProduct shows the error with a retry.
 */
public final class ProductLoadCallback implements ResultCallback {
    public final BaseProductFragment fragment;
    public final String articleCode;
    public final Context context;
    public final Long id;
    public final String ean;

    public ProductLoadCallback(BaseProductFragment fragment, String articleCode, Context context, Long id, String ean) {
        this.fragment = fragment;
        this.articleCode = articleCode;
        this.context = context;
        this.id = id;
        this.ean = ean;
    }

    @Override
    public final void onResult(ApiCall call, ApiResponse response) {
        // A cancelled call belongs to a page that has been left.
        if (call.isCancelled()) {
            return;
        }
        // Content is shown again on every outcome, before the result or error is handled.
        fragment.showContent();
        if (response.status.isSuccessful() && response.data != null) {
            // The last flag is true only for a lookup by EAN.
            fragment.trackProductView(context, (Product2) response.data, ean != null);
        } else {
            String[] errors = ErrorParser.parse(response, ResourceStrings.getText(R.string.error_loading_data_text)).getErrorMessage();
            // All three keys go back unchanged, so the retry repeats the same lookup.
            fragment.loadProduct(context, id, articleCode, ean, errors);
        }
    }

    @Override
    public final void onError(ApiCall call, Throwable t) {
        if (call.isCancelled()) {
            return;
        }
        ErrorLogger.log(t, t);
        fragment.showContent();
        // A thrown error passes null errors, unlike a failed response.
        fragment.loadProduct(context, id, articleCode, ean, null);
    }
}
