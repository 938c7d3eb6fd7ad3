/*
 * Runs when the shortening task of a share link completes, whether it succeeded or not; either way
 * the fragment's loading dialog is closed first and exactly one URL is passed to its shareText.
 */
package app.sharelistener;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.checkout.ProductsListFragment;
import app.linkrequest.DynamicLinkRequest;

/**
 * Completion of the category or brand share link: closes the loading dialog and shares the short
 * link, or the long link when shortening failed.
 */
public final class ShortLinkListener implements OnCompleteListener<ShortDynamicLink> {
    public final ProductsListFragment fragment;
    public final Context context;
    public final DynamicLinkRequest longLink;
    public final int kind;

    public ShortLinkListener(ProductsListFragment fragment, Context context, DynamicLinkRequest longLink, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.longLink = longLink;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        // The dialog may be null or already gone, so it is dismissed only while it is showing.
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
        if (task.isSuccessful()) {
            fragment.shareText(task.getResult().getShortLink().toString());
        } else {
            // On failure the exception is logged to Crashlytics and the long link built by the
            // request is shared instead, so the user still gets a link.
            FirebaseCrashlytics.getInstance().recordException(task.getException());
            fragment.shareText(longLink.toUri().toString());
        }
    }
}
