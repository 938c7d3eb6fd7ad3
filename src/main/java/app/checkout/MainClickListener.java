/*
 * Routes the buttons shown after a payment: back to the home screen, to a confirmation page
 * configured in the startup content, or to the order history. Every branch resolves MainActivity
 * from host.listener at click time and then calls showFragment, handleStartupLink or navigateTo on
 * it. For the order button, StoreConfig's confirmation page layout and the host's paymentOrderId
 * decide the target.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;

import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

/**
 * One click handler shared by several buttons; type picks the action, and every branch casts
 * host.listener to MainActivity, so the host must be a MainActivity.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentConfirmationFragment host;

    public MainClickListener(PaymentConfirmationFragment orderHost, int i) {
        this.type = i;
        this.host = orderHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // Types 0 and 1, and any type above 4, all show HomeFragment.newInstance(-1L). The
                // getClass() call throws NullPointerException if the host's listener is null.
                MainActivity mainActivity = (MainActivity) this.host.listener;
                mainActivity.getClass();
                mainActivity.showFragment(HomeFragment.newInstance(-1L));
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.host.listener;
                mainActivity2.getClass();
                mainActivity2.showFragment(HomeFragment.newInstance(-1L));
                return;
            case 2:
                MainActivity hostActivity = this.host.listener;
                // The confirmation page link is read from AppCache on each click, not when the
                // listener is built.
                AppStyleSettings.PageLink confirmationPage = AppCache.getStartupCustomContent().getConfirmationPage();
                MainActivity mainActivity3 = (MainActivity) hostActivity;
                if (confirmationPage != null) {
                    mainActivity3.handleStartupLink(confirmationPage);
                    return;
                } else {
                    mainActivity3.getClass();
                    return;
                }
            case 3:
                MainActivity hostActivity2 = this.host.listener;
                AppStyleSettings.PageLink confirmationPage2 = AppCache.getStartupCustomContent().getConfirmationPage();
                MainActivity mainActivity4 = (MainActivity) hostActivity2;
                if (confirmationPage2 != null) {
                    mainActivity4.handleStartupLink(confirmationPage2);
                    return;
                } else {
                    mainActivity4.getClass();
                    return;
                }
            case 4:
                PaymentConfirmationFragment host = this.host;
                // With layout CONFIRMATIONPAGE_3 the button opens the full order list and ignores
                // paymentOrderId. Any other layout opens the detail view for that single order.
                if (StoreConfig.getConfirmationPageLayout() == StartupConfig.ConfirmationPageSettings.ConfirmationPageLayout.CONFIRMATIONPAGE_3) {
                    MainActivity mainActivity5 = (MainActivity) host.listener;
                    mainActivity5.getClass();
                    mainActivity5.navigateTo(new OrderListFragment(), null);
                    return;
                }
                String str = host.paymentOrderId;
                MainActivity mainActivity6 = (MainActivity) host.listener;
                mainActivity6.getClass();
                // A null paymentOrderId leaves the click doing nothing. Otherwise the id travels
                // as the "orderId" argument, so id "A12" gives a Bundle holding orderId=A12.
                if (str != null) {
                    OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", str);
                    orderDetailFragment.setArguments(bundle);
                    mainActivity6.navigateTo(orderDetailFragment, null);
                    return;
                }
                return;
            default:
                MainActivity mainActivity7 = (MainActivity) this.host.listener;
                mainActivity7.getClass();
                mainActivity7.showFragment(HomeFragment.newInstance(-1L));
                return;
        }
    }
}
