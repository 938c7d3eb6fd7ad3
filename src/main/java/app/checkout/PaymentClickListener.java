/*
 * Handles a click on the order detail screen. Code 0 goes back through the host's MainActivity.
 * Any other code opens the order's payment URL, either in an external browser or in the in-app
 * browser, depending on the configured payment flow.
 */
package app.checkout;

import android.view.View;

import app.content.AppNavigator;


import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final OrderDetailFragment host;

    public PaymentClickListener(OrderDetailFragment orderDetailFragment, int i) {
        this.action = i;
        this.host = orderDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((MainActivity) this.host.navigator).onBackPressed();
                return;
            default:
                // The URL is read from the host's order when the click happens, so it reflects
                // whatever order is loaded at that moment.
                String paymentUrl = this.host.order.getPaymentUrl();
                MainActivity orderNavigator = this.host.navigator;
                MainActivity mainActivity = (MainActivity) orderNavigator;
                mainActivity.getClass();
                // Only the BROWSER flow leaves the app. Every other payment flow value uses the
                // in-app browser.
                if (StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.BROWSER) {
                    AppNavigator.openUrl(mainActivity, paymentUrl);
                    return;
                } else {
                    AppNavigator.openInAppBrowser(mainActivity, paymentUrl);
                    return;
                }
        }
    }
}
