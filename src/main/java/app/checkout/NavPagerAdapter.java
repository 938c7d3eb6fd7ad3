/*
 * Supplies the two pages of an account tabs screen, a login page and a checkout step page, each
 * created on request with arguments copied from the host's current navigation state.
 */
package app.checkout;

import android.os.Bundle;

import J0.e_2;
import androidx.lifecycle.t_2;
import m0.M_2;
import m0.u_2;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;

public final class NavPagerAdapter extends e_2 {

    public final AccountTabsFragment host;
    /**
     * a() reports this count, and u creates pages only for positions 0 and 1.
     */
    private static final int TOTAL_COUNT = 2;

    public NavPagerAdapter(AccountTabsFragment host, M_2 fragmentDelegate, t_2 lifecycle) {//construtor
        super(fragmentDelegate, lifecycle);
        this.host = host;
    }

    @Override
    public int a() {
        return TOTAL_COUNT;//retorna o total de paginas
    }

    @Override
    public u_2 u(int position) {//cria o fragmento de acordo com a posição
        switch (position) {
            case 0: {

                // Host values are copied into the bundle when the page is created, so later host
                // changes reach only pages created afterwards.
                long selectedNavDrawerId = host.navDrawerId;
                NavigationAction nextStep = host.nextStep;
                boolean isOrderAsAGuestPossible = host.guestOrderPossible;

                u_2 fragment = new LoginFragment();

                Bundle bundle = new Bundle();
                bundle.putLong("selectedNavDrawerId", selectedNavDrawerId);
                bundle.putSerializable("nextStep", nextStep);
                // Only the login page receives the guest-order flag; the checkout step page gets
                // the other two values alone.
                bundle.putBoolean("isOrderAsAGuestPossible", isOrderAsAGuestPossible);

                fragment.o0(bundle);

                return fragment;
            }

            case 1: {

                long selectedNavDrawerId = host.navDrawerId;
                NavigationAction nextStep = host.nextStep;

                u_2 fragment = new CheckoutStepFragment();

                Bundle bundle = new Bundle();
                bundle.putLong("selectedNavDrawerId", selectedNavDrawerId);
                bundle.putSerializable("nextStep", nextStep);

                fragment.o0(bundle);

                return fragment;
            }

            // Positions outside 0 and 1 return null.
            default:
                return null;
        }
    }
}
