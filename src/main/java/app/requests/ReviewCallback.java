package app.requests;

import android.content.Context;
import android.text.TextUtils;

import app.checkout.ProductRatingFragment;
import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Handles the reply to a posted review (kind 29): thanks the user and leaves the rating page, or
 * shows the error and leaves the form as it is.
 */
public final class ReviewCallback implements Z6.g_2 {
    public final ProductRatingFragment fragment;
    public final Context context;
    public final int kind;
    public final boolean flag;

    public ReviewCallback(ProductRatingFragment fragment, Context context, int kind, boolean flag) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        // A cancelled call means the page has gone; its views must not be touched.
        if (call.r()) {
            return;
        }
        // Runs before any view work, on success and failure alike.
        OptionalModuleUtils.warmUpFirst();
        ProductRatingFragment.hideLoadingView(fragment);
        if (response.a.e()) {
            Toaster.make(context, ResourceStrings.getText(2131886746)).show();
            ((MainActivity) fragment.ratingCallback).onBackPressed();
            return;
        }
        // Several error messages are joined with a comma and a line break between them.
        Toaster.make(context, TextUtils.join(",\n", ErrorParser.parse(response, ResourceStrings.getText(2131886121)).getErrorMessage())).show();
    }

    @Override
    public final void p(Z6.d_2 call, Throwable t) {
        if (call.r()) {
            return;
        }
        ErrorLogger.log(t, t);
        ProductRatingFragment.hideLoadingView(fragment);
        // A network failure shows only the fixed text, with no parsed detail.
        Toaster.make(context, ResourceStrings.getText(2131886121)).show();
    }
}
