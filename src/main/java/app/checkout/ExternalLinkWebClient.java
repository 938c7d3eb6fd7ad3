/*
 * Web view client for the payment page that tries to hand navigated links to another app instead
 * of loading them inline. shouldOverrideUrlLoading may record the link, then handleUrl makes
 * several attempts in turn. It first tries a browsable view intent, then parses the link as an
 * intent URI with a browser fallback or an app page, and last shows an unknown-link dialog. Plain
 * web URLs that no app takes return false, so the web view loads them. A successful hand-off sets
 * the owner's isPaymentBankAppWasOpened.
 */
package app.checkout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.AppNavigator;
import app.listeners.CartPageSettings;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

public final class ExternalLinkWebClient extends WebViewClient {
    public final Context context;
    /**
     * A one-element array shared with the creator. Element 0 is read on each navigation, so
     * turning recording on or off takes effect without a new client.
     */
    public final boolean[] recordingFlag;
    public final Uri fallbackUri;
    /**
     * Gets a Uri for each navigated link while recording is on. The same list and flag also go to
     * the unknown-link dialog's button handler.
     */
    public final ArrayList recordedUrls;
    public final PaymentFragment owner;

    public ExternalLinkWebClient(final PaymentFragment owner, final boolean[] recordingFlag, final ArrayList recordedUrls, final Context context, final Uri fallbackUri) {
        super();
        this.owner = owner;
        this.recordingFlag = recordingFlag;
        this.recordedUrls = recordedUrls;
        this.context = context;
        this.fallbackUri = fallbackUri;
    }

    /**
     * Returns true when the link was handled here and the web view must not load it, and false to
     * let the web view load it. A null url yields false.
     */
    public final boolean handleUrl(WebView view, String url) {
        Intent intent;
        PackageManager packageManager;
        final PaymentFragment paymentFragment = this.owner;
        final Context context = this.context;
        OptionalModuleUtils.warmUpFirst();
        if (url != null) {
            try {
                final int sdkInt = Build.VERSION.SDK_INT;
                boolean opened = false;
                openAttempt: {
                    // From SDK 30 the view intent is launched directly, and a missing handler
                    // surfaces as ActivityNotFoundException. Older versions use openInOtherApp,
                    // which reports success as a boolean.
                    if (sdkInt >= 30) {
                        paymentFragment.getClass();
                        final Intent addCategory = new Intent("android.intent.action.VIEW", Uri.parse(url)).addCategory("android.intent.category.BROWSABLE");
                        addCategory.setFlags(268436480);
                        try {
                            paymentFragment.r0(addCategory);
                            final int n = 1;
                            opened = (n != 0);
                            break openAttempt;
                        }
                        catch (ActivityNotFoundException notFound) {
                            opened = false;
                            break openAttempt;
                        }
                    }
                    opened = PaymentFragment.openInOtherApp(paymentFragment, context, url);
                }
                if (opened) {
                    paymentFragment.isPaymentBankAppWasOpened = true;
                    return true;
                }
                // Turning a failed open into ActivityNotFoundException sends both SDK paths into
                // the same fallback handling below.
                throw new ActivityNotFoundException();
            }
            catch (ActivityNotFoundException notFound) {
                FirebaseCrashlytics.getInstance().recordException(notFound);
                notFound.printStackTrace();
                // A link matching the web URL pattern skips the fallback and returns false, so the
                // page loads in the web view.
                if (!android.util.Patterns.WEB_URL.matcher(url).matches()) {
                    // Try the link as an intent URI: a matching app, a browser fallback, or the app's store page.
                    try {
                        intent = Intent.parseUri(url, 1);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Clearing the component and the selector leaves only the intent's action,
                        // data and categories to decide which activity resolves it.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addFlags(268435456);
                        packageManager = context.getPackageManager();
                        final int n2 = 65536;
                        // If an installed activity resolves the intent, it is launched and counted
                        // as an opened external app.
                        if (packageManager.resolveActivity(intent, n2) != null) {
                            paymentFragment.r0(intent);
                            paymentFragment.isPaymentBankAppWasOpened = true;
                            return true;
                        }
                        // Otherwise a non-blank browser_fallback_url extra is loaded in this web
                        // view. Failing that, a non-blank package opens that app's page. With
                        // neither, the thrown Exception reaches the dialog below.
                        final String stringExtra = intent.getStringExtra("browser_fallback_url");
                        if (stringExtra == null || stringExtra.trim().isEmpty()) {
                            final String pkg = intent.getPackage();
                            if (pkg == null || pkg.trim().isEmpty()) {
                                throw new Exception("Unknown Link, unable to handle. Url=" + url + "; Intent=" + intent.toString() + "; Intent data=" + intent.getDataString());
                            }
                            AppNavigator.openAppPage(context, pkg);
                            return true;
                        }
                        view.loadUrl(stringExtra);
                        return true;
                    }
                    catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ex.printStackTrace();
                        // Loading stops and an unknown-link dialog is shown. Its action-0 listener
                        // goes back through the owner's paymentListener, and the other button gets
                        // a CartPageSettings holding the web view, the recording state and the
                        // fallback Uri. Returning true keeps the web view from loading the link.
                        view.stopLoading();
                        final String title = ResourceStrings.getText(R.string.unknown_link);
                        final String message = ResourceStrings.getText(R.string.unknown_link_cancel);
                        final DialogActionListener dialogActionListener = new DialogActionListener(0, this);
                        final String installLabel = ResourceStrings.getText(R.string.unknown_link_continue);
                        final CartPageSettings cartPageSettings = new CartPageSettings(view, this.recordingFlag, this.recordedUrls, this.fallbackUri);
                        final C2.b_2 builder = new C2.b_2(context);
                        final g.b_2 alertParams = (g.b_2) builder.m;
                        alertParams.f = title;
                        alertParams.i = message;
                        alertParams.j = dialogActionListener;
                        builder.c(installLabel, cartPageSettings);
                        alertParams.m = false;
                        builder.b().show();
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every page start makes the owner's progress bar visible.
        this.owner.webProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Recording happens before handling, so the link is stored even when it is then opened
        // elsewhere or rejected.
        if (recordingFlag[0] && url != null) {
            recordedUrls.add(Uri.parse(url));
        }

        return handleUrl(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        if (this.recordingFlag[0] && request.getUrl() != null) {
            this.recordedUrls.add(request.getUrl());
        }
        // A request without a URL is passed on as null, which handleUrl answers with false.
        return this.handleUrl(view, request.getUrl() == null ? null : request.getUrl().toString());
    }
}
