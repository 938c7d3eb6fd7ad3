/*
 * Each run does one action picked by kind, casting target to the type that kind needs, so kind and
 * target must be paired at construction. Kinds 12 and 13, and any other kind apart from 9, reach
 * their dialog through the ExitConfirmDialog's host and clear one flag on it.
 */
package app.tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.checkout.CountryPickerDialog;
import app.checkout.ExitConfirmDialog;
import app.checkout.InputDialogFragment;
import app.checkout.ItemSearchDialogFragment;
import app.checkout.ShopIdDialogFragment;

/**
 * Posted work by kind: 9 focuses the search field of ItemSearchDialogFragment and shows the
 * keyboard; 12, 13 and 14 end the double-press window of ExitConfirmDialog's country picker,
 * access dialog and shop id dialog.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ItemSearchDialogFragment fragment = (ItemSearchDialogFragment) target;
                // Focus comes first, since showSoftInput shows the keyboard for the view that
                // holds it.
                fragment.searchInput.requestFocus();
                ((InputMethodManager) fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.searchInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 12:
                ((CountryPickerDialog) ((ExitConfirmDialog) target).host).countryPending = false;
                return;
            case 13:
                ((InputDialogFragment) ((ExitConfirmDialog) target).host).firstShow = false;
                return;
            // Every kind other than 9, 12 or 13 lands here and is treated as 14.
            default:
                ((ShopIdDialogFragment) ((ExitConfirmDialog) target).host).validationHandled = false;
        }
    }
}
