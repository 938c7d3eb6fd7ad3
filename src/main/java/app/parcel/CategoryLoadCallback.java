package app.parcel;

import android.view.View;

import java.util.ArrayList;

import app.checkout.ProductDetailFragment;
import app.content.ErrorParser;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Backend callback by kind: 2 fills ProductDetailFragment's review list, or shows the error with
 * a retry. Nothing happens once the call is cancelled. Kinds 0 (offline) and 1 (server error) are
 * the retry actions of its snackbars: they load the reviews of the same product again.
 */
public final class CategoryLoadCallback implements Z6.g_2, View.OnClickListener {
    public final Object target;
    public final long id;
    public final int kind;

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
            default:
                ProductDetailFragment fragment = (ProductDetailFragment) target;
                ProductDetailFragment.hideLoading(fragment);
                if (response.a.e() && response.b != null) {
                    ArrayList reviews = (ArrayList) response.b;
                    fragment.reviewsAdapter.items = reviews;
                    fragment.reviewsAdapter.d();
                    // An empty list shows the no-reviews message in place of the list.
                    if (reviews.isEmpty()) {
                        fragment.messageView.setText(ResourceStrings.getText(R.string.no_reviews));
                        fragment.reviewsList.setVisibility(View.GONE);
                        fragment.messageView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.messageView.setVisibility(View.GONE);
                    }
                    return;
                }
                ProductDetailFragment.showError(fragment, id, ErrorParser.parse(response, ResourceStrings.getText(R.string.reviews_load_failed)).getErrorMessage());
        }
    }

    @Override
    public void p(Z6.d_2 call, Throwable t) {
        if (call.r()) {
            return;
        }
        ErrorLogger.log(t, t);
        switch (kind) {
            default:
                ProductDetailFragment fragment = (ProductDetailFragment) target;
                ProductDetailFragment.hideLoading(fragment);
                ProductDetailFragment.showError(fragment, id, null);
        }
    }

    @Override
    public void onClick(View v) {
        ((ProductDetailFragment) target).loadProduct(id);
    }
}
