/*
 * Handles a dialog button click, doing one of four jobs picked by the action code fixed at
 * construction. Code 0 opens the address edit screen for one address and passes along the
 * customer's other addresses. Code 1 opens the checkout address screen. Code 2 gives a web view a
 * desktop-browser user agent, clears a caller-owned flag and loads a URL, preferring a list entry
 * whose host matches the given URI. Any other code logs in through an account fragment. The five
 * fields are untyped slots that each branch casts, so the constructor used must fit the action
 * code.
 */
package app.listeners;

import app.checkout.AddressEditFragment;
import app.checkout.CheckoutAddressFragment;
import app.checkout.AccountFragment;
import app.content.UrlUtils;
import app.customer.CustomerProfile.CustomerAddress;
import app.customer.CustomerProfile.CustomerDetails;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * through to the login call.
     */
    public final int action;
    public final Object target;
    public final Object items;
    public final Serializable extra;
    public final Object value;

    /**
     * Always produces action 2: the flags array goes into extra and the candidate URIs go into
     * items.
     */
    public ActionClickListener(WebView webView, boolean[] flags, ArrayList uris, Uri uri) {
        action = 2;
        target = webView;
        extra = flags;
        items = uris;
        value = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object payload = value;
        Serializable carrier = extra;
        Object collection = items;
        Object name = target;
        switch (action) {
            case 0: {
                int i = MainActivity.REQUEST_CODE;
                MainActivity activity = (MainActivity) name;
                activity.getClass();
                ArrayList otherAddresses = new ArrayList();
                Iterator iterator = ((ArrayList) collection).iterator();
                while (iterator.hasNext()) {
                    CustomerAddress loyaltyAddress = (CustomerAddress) iterator.next();
                    // Leaves out every address whose id equals the edited address's id, ignoring
                    // case. For example, ids "A", "b" and "C" with "B" being edited leave only "A"
                    // and "C".
                    if (!((CustomerAddress) carrier).getId().equalsIgnoreCase(loyaltyAddress.getId())) {
                        otherAddresses.add(loyaltyAddress);
                    }
                }
                // An empty list is turned into null, so the edit screen gets null rather than an
                // empty list when the edited address is the customer's only one.
                ArrayList remainingAddresses = otherAddresses.isEmpty() ? null : otherAddresses;
                NavigationAction navigationAction = NavigationAction.NONE;
                activity.navigateTo(AddressEditFragment.newInstance((CustomerDetails) payload, (CustomerAddress) carrier, remainingAddresses, navigationAction, false), null);
                return;
            }

            case 1: {
                int i2 = MainActivity.REQUEST_CODE;
                MainActivity activity = (MainActivity) name;
                activity.getClass();
                NavigationAction navigationAction = (NavigationAction) carrier;
                activity.navigateTo(CheckoutAddressFragment.newInstance((CustomerDetails) payload, (ArrayList) collection, navigationAction), null);
                return;
            }
            case 2: {
                WebView webView = (WebView) name;
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.87 Safari/537.36");
                ((boolean[]) carrier)[0] = false;
                Uri payload2 = (Uri) payload;
                Uri payload3 = null;
                Iterator uriIterator = ((ArrayList) collection).iterator();
                while (uriIterator.hasNext()) {
                    Uri payload4 = (Uri) uriIterator.next();
                    // The loop never stops early, so if several entries share the host, the last
                    // match wins. A null target URI matches nothing.
                    if (payload2 != null && payload2.getHost().equalsIgnoreCase(payload4.getHost())) {
                        payload3 = UrlUtils.normalize(payload4.toString());
                    }
                }
                if (payload3 != null) {
                    webView.loadUrl(payload3.toString());
                } else {
                    // Without a matching entry, loads the given URI as is, or an empty string when
                    // that URI is null.
                    webView.loadUrl(payload2 == null ? "" : payload2.toString());
                }
                return;
            }
            default:
                ((AccountFragment) name).login((Context) collection, (String) carrier, (String) payload);
                return;
        }
    }

    /**
     * General form: the slots are stored as given, and the action code alone decides how onClick
     * casts them.
     */
    public ActionClickListener(Object vector, Object fragmentArray, Serializable listener, Serializable view, int action) {
        this.action = action;
        this.target = vector;
        this.items = fragmentArray;
        this.extra = listener;
        this.value = view;
    }

    /**
     * Sets up the checkout-address branch (action 1); extra carries the NavigationAction handed to
     * the new screen.
     */
    public ActionClickListener(MainActivity activity, CustomerDetails user, ArrayList addresses, NavigationAction action) {
        this.action = 1;
        this.target = activity;
        this.value = user;
        this.items = addresses;
        this.extra = action;
    }
}
