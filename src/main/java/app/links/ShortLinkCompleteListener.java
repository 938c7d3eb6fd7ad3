/*
 * Handles the result of shortening a product share link. It first closes the fragment's dialog if
 * it is showing. It then gives the fragment either the short link or, when shortening failed, the
 * long link it was built with, so sharing goes ahead in both cases.
 */
package app.links;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.product.BaseProductFragment;

/**
 * Completion of the product share link: closes the loading dialog and shares the short link, or the
 * long link when shortening failed.
 */
public final class ShortLinkCompleteListener implements OnCompleteListener<ShortDynamicLink> {
    public final BaseProductFragment fragment;
    public final Context context;
    public final DynamicLink longLink;
    public final int kind;

    public ShortLinkCompleteListener(BaseProductFragment fragment, Context context, DynamicLink longLink, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.longLink = longLink;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        // getDialog is checked before isShowing, so a fragment with no dialog goes straight to
        // sharing.
        if (fragment.getDialog() != null && fragment.getDialog().isShowing()) {
            fragment.getDialog().dismiss();
        }
        if (task.isSuccessful()) {
            fragment.shareProduct(context, task.getResult().getShortLink().toString());
        } else {
            // The failure is recorded with Crashlytics only; the user still gets the long link and
            // sees no error.
            FirebaseCrashlytics.getInstance().recordException(task.getException());
            fragment.shareProduct(context, longLink.getUri().toString());
        }
    }
}
