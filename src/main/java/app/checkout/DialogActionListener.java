/*
 * Dialog button handler whose behaviour and payload type are chosen by action. Action 0 backs out
 * of the payment web page, 1 opens the account tabs on the recently purchased section, and any
 * other value handles the rate-app banner. The payload is cast to the type its action expects, so
 * pairing an action with the wrong payload throws ClassCastException when the button is clicked.
 */
package app.checkout;

import android.content.Context;
import android.content.DialogInterface;

import app.content.AppNavigator;
import app.content.Toaster;
import app.listeners.OverviewPageSettings;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.AnalyticsLogger;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

    public DialogActionListener(final int action, final Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final MainActivity paymentListener = ((ExternalLinkWebClient) this.payload).owner.paymentListener;
                // Nothing happens if the payment fragment no longer has a listener.
                if (paymentListener != null) {
                    ((MainActivity)paymentListener).onBackPressed();
                }
                return;
            case 1:
                final RecentlyPurchasedFragment recentlyPurchasedFragment = (RecentlyPurchasedFragment) this.payload;
                final PageListener listener = recentlyPurchasedFragment.listener;
                // The wishlist's listener activity performs the navigation. Without a listener on
                // the recently purchased fragment, the click is ignored.
                if (listener != null) {
                    final MainActivity mainActivity = (MainActivity) ((WishlistFragment)listener).listener;
                    mainActivity.getClass();
                    mainActivity.navigateTo(AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_RECENTLY_PURCHASED, false), null);
                }
                return;
            default:
                final OverviewPageSettings overviewPageSettings = (OverviewPageSettings) this.payload;
                // The event is logged before the availability check, so it is recorded whichever
                // branch follows.
                AnalyticsLogger.logEvent(overviewPageSettings.context, "rate_banner_shown", null);
                final J1.f_2 availability = J1.e_2.d;
                final int minVersion = J1.f_2.a;
                final Context context = overviewPageSettings.context;
                // A result of 1 means the store page cannot be opened, so a message is shown instead.
                if (availability.c(context, minVersion) != 1) {
                    // Opens the page of this app itself, found by the context's own package name.
                    AppNavigator.openAppPage(context, context.getPackageName());
                } else {
                    Toaster.make(context, ResourceStrings.getText(2131886286)).show();
                }
                return;
        }
    }
}
