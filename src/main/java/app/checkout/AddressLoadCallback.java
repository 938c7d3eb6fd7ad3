/*
 * Reacts to the outcome of a customer call made from AddressEditFragment. Both g and p return at
 * once when call.r() is true. Otherwise they first hide the fragment's save and submit loading
 * indicators. In g, a response whose resp.a.e() is true and whose resp.b is a non-null
 * CustomerResult resets the form and both default-address checkboxes, then routes by the
 * fragment's nextStep. Any other response falls through to a toast of the parsed error messages.
 * In p, the Throwable is logged and a fixed message is toasted.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.customer.CustomerResult;
import app.logging.ErrorLogger;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class AddressLoadCallback implements Z6.g_2 
{
    public final AddressEditFragment fragment;
    public final Context context;

    public AddressLoadCallback(AddressEditFragment fragment, Context ctx) 
    {
        this.fragment = fragment;
        this.context = ctx;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 resp) 
    {
        if (call.r()) return;

        OptionalModuleUtils.warmUpFirst();
        AddressEditFragment f = this.fragment;

        AddressEditFragment.hideSaveLoading(f);
        AddressEditFragment.hideSubmitLoading(f);

        t6.F_2 success = resp.a;
        if (success.e()) {
            CustomerResult body = (CustomerResult) resp.b;
            if (body != null) {
                f.formBuilder.updateViews();
                f.billingCheckBox.setChecked(false);
                f.deliveryCheckBox.setChecked(false);

                MainActivity navListener = f.listener;
                NavigationAction nav = f.nextStep;
                ArrayList<CustomerProfile.CustomerAddress> addresses = body.getAddresses();

                MainActivity activity = (MainActivity) navListener;
                // Routing uses nextStep's ordinal: 0 goes back one screen, and 2 pops two entries
                // and opens CheckoutFragment with the addresses just returned plus the order data
                // MainActivity already holds. Any other ordinal leaves the screen as it is and
                // shows no message.
                switch (nav.ordinal()) {
                    case 0:
                        activity.onBackPressed();
                        return;
                    case 2:
                        activity.popBackStack(2);
                        activity.navigateTo(
                                CheckoutFragment.newInstance(
                                        activity.orderCustomerInfo,
                                        addresses,
                                        activity.purchaseOrderData,
                                        activity.appliedDiscountCode,
                                        activity.userComments
                                ), null);
                        return;
                    default:
                        return;
                }
            }
        }

        // Reached when resp.a.e() is false or the body is null. The string resource is
        // ErrorParser's fallback text. Messages are joined with a comma and a newline, so ["A",
        // "B"] shows "A," on one line and "B" on the next.
        String[] errors = ErrorParser.parse(resp, ResourceStrings.getText(2131886784)).getErrorMessage();
        Toaster.make(this.context, TextUtils.join(",\n", errors)).show();
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) 
    {
        if (call.r()) return;

        ErrorLogger.log(throwable, throwable);
        AddressEditFragment f = this.fragment;
        AddressEditFragment.hideSaveLoading(f);
        AddressEditFragment.hideSubmitLoading(f);

        String msg = ResourceStrings.getText(2131886784);
        Toaster.make(this.context, msg).show();
    }
}
