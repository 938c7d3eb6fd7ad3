package callbacks;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.checkout.AddressEditFragment;
import app.checkout.AddressFormFragment;
import app.checkout.CheckoutAddressFragment;
import app.checkout.CheckoutStepFragment;
import app.checkout.CustomerDetailsFragment;
import app.checkout.CustomerFormFragment;
import app.checkout.GuestDetailsFragment;
import app.checkout.SearchFragment;
import app.ui.click.InputOptionViewHolder;
import nl.ixlevik.ixlevik.app.utils.PositionListener;
import nl.ixlevik.ixlevik.barcodedetection.LiveBarcodeScanningActivity;
import widgets.DoneButtonListener;

/**
 * Shared callback; {@code kind} selects the target type. 9 closes the keyboard of a payment
 * option's input, 12, 13 and 15 to 19 put the focus on a form's first field in error, 20 starts
 * the barcode scanner once the camera is allowed. 8, 10, 11 and 22 to 27 carry their target for
 * the adapters and top bars that read it.
 */
public final class ClickCallback implements PositionListener, DoneButtonListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ClickCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only kind 9 reacts to the done button. Flag 0 hides the keyboard with no extra conditions,
     * and the field's own focus handling stores the value afterwards.
     */
    @Override
    public final void onDoneButton() {
        switch (this.kind) {
            case 9:
                // The field clears its own focus after this, which stores the typed value.
                InputOptionViewHolder holder = (InputOptionViewHolder) this.target;
                ((InputMethodManager) holder.editText.getContext().getSystemService("input_method")).hideSoftInputFromWindow(holder.editText.getWindowToken(), 0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPositionSelected(int position) {
        // The form reports the index of its first field in error; clearField focuses that field.
        switch (this.kind) {
            // Kinds 12 to 19 differ only in the fragment that owns the form. Kind 14 is not listed
            // here and falls to the default, doing nothing.
            case 12:
                ((CheckoutAddressFragment) this.target).form.clearField(position);
                return;
            case 13:
                ((GuestDetailsFragment) this.target).formManager.clearField(position);
                return;
            case 15:
                ((AddressEditFragment) this.target).formBuilder.clearField(position);
                return;
            case 16:
                ((CustomerDetailsFragment) this.target).formBuilder.clearField(position);
                return;
            case 17:
                ((AddressFormFragment) this.target).formController.clearField(position);
                return;
            case 18:
                ((CustomerFormFragment) this.target).formController.clearField(position);
                return;
            case 19:
                ((CheckoutStepFragment) this.target).formController.clearField(position);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 20:
                // The camera permission result; the scanner's EAN comes back to the fragment's
                // onActivityResult under request 4.
                SearchFragment fragment = (SearchFragment) this.target;
                // The result maps each requested permission to whether it was granted. A denied or
                // dismissed request starts nothing, and so does a fragment no longer attached to
                // an activity, since the Intent needs one.
                if (Boolean.TRUE.equals(((Map) result).get("android.permission.CAMERA")) && fragment.getActivity() != null) {
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), LiveBarcodeScanningActivity.class), 4);
                }
                return;
            default:
                return;
        }
    }
}
