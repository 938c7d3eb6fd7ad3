/*
 * Dialog whose back press is routed by kind to one of four host types. Kind 0, which the loyalty
 * card constructor sets, asks the host to animateCardIn. Kinds 1 and 2 and any other value
 * implement press-twice-to-exit for startup dialogs, using a flag on the host that the first press
 * sets. The host is cast per kind, so a host of the wrong type throws ClassCastException on back.
 */
package app.checkout;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Toast;

import app.tasks.TaskRunnable;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ExitConfirmDialog extends Dialog {
    /**
     * Chooses the host type and branch: 0 is the loyalty card, 1 the country picker, 2 the input
     * dialog, and anything else the shop id dialog.
     */
    public final int kind;
    public final m0.m_2 host;

    public ExitConfirmDialog(m0.m_2 host, g.g_2 context, int themeResId, int kind) {
        super(context, themeResId);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Fixes kind 0 and the alert dialog style for a loyalty card host.
     */
    public ExitConfirmDialog(LoyaltyCardDialogFragment loyaltyDialogFragment, g.g_2 mainActivity) {
        super(mainActivity, R.style.AppCompatAlertDialogStyle);
        this.kind = 0;
        this.host = loyaltyDialogFragment;
    }

    // A first back press only shows a hint; a second one within two seconds closes the app.
    @Override // android.app.Dialog
    public final void onBackPressed() {
        switch (this.kind) {
            case 0:
                ((LoyaltyCardDialogFragment) this.host).animateCardIn();
                return;
            case 1:
                CountryPickerDialog countryPickerDialog = (CountryPickerDialog) this.host;
                // The app exits only if an earlier press set the flag and a startup listener
                // exists. With a null listener, the press is handled like a first press again: it
                // shows the hint again and posts another delayed task.
                if (countryPickerDialog.countryPending) {
                    StartupCallback countryListener = countryPickerDialog.countryListener;
                    if (countryListener != null) {
                        StartupFragment statUpFragment = countryListener.owner;
                        // Closes the startup fragment's country dialog through t0, ends the
                        // activity with finishAffinity, then lets Dialog handle back.
                        statUpFragment.secondaryDialogFragment.t0(false, false);
                        ((MainActivity) statUpFragment.callback).finishAffinity();
                        super.onBackPressed();
                        return;
                    }
                }
                countryPickerDialog.countryPending = true;
                Toast.makeText(countryPickerDialog.E(), ResourceStrings.getText(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
                // The flag is not cleared here. A TaskRunnable with code 12 and this dialog is
                // posted to run after 2000 ms on the current thread's looper.
                new Handler().postDelayed(new TaskRunnable(12, this), 2000L);
                return;
            case 2:
                InputDialogFragment inputDialogFragment = (InputDialogFragment) this.host;
                if (inputDialogFragment.firstShow) {
                    StartupOwnerHolder startupCallback = inputDialogFragment.listener;
                    if (startupCallback != null) {
                        StartupFragment splashFragment = startupCallback.owner;
                        splashFragment.accessDialogFragment.t0(false, false);
                        ((MainActivity) splashFragment.callback).finishAffinity();
                        super.onBackPressed();
                        return;
                    }
                }
                // Same steps as the country branch, but the flag is firstShow, the access dialog
                // is closed on exit, and the delayed task uses code 13.
                inputDialogFragment.firstShow = true;
                Toast.makeText(inputDialogFragment.E(), ResourceStrings.getText(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new TaskRunnable(13, this), 2000L);
                return;
            default:
                ShopIdDialogFragment shopIdDialogFragment = (ShopIdDialogFragment) this.host;
                if (shopIdDialogFragment.validationHandled) {
                    StartupOwnerHolder startupCallback2 = shopIdDialogFragment.callbackHolder;
                    if (startupCallback2 != null) {
                        StartupFragment splashFragment2 = startupCallback2.owner;
                        splashFragment2.shopIdFragment.t0(false, false);
                        ((MainActivity) splashFragment2.callback).finishAffinity();
                        super.onBackPressed();
                        return;
                    }
                }
                // Shop id variant: validationHandled is the press flag, shopIdFragment is closed
                // on exit, and the delayed task uses code 14.
                shopIdDialogFragment.validationHandled = true;
                Toast.makeText(shopIdDialogFragment.E(), ResourceStrings.getText(R.string.click_back_to_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new TaskRunnable(14, this), 2000L);
                return;
        }
    }
}
