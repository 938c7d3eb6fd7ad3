/*
 * Click handler for the three buttons SearchFragment wires with modes 0, 1 and 2. Mode 0 submits
 * the input, mode 1 hides the keyboard and goes back, and any other mode runs the barcode button.
 */
package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.barcodedetection.LiveBarcodeScanningActivity;
import support.compat.ContextCompat;

public final class SearchClickListener implements View.OnClickListener {

    public final int mode;

    public final SearchFragment owner;

    public SearchClickListener(SearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment owner = this.owner;
        switch (this.mode) {
            case 0:
                // Only non-blank input is searched, and it is trimmed: "  shoes " searches
                // "shoes", while "   " does nothing.
                if (!owner.searchInput.getText().toString().trim().isEmpty()) {
                    owner.performSearch(owner.searchInput.getText().toString().trim());
                }
                return;
            case 1:
                ((InputMethodManager) owner.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(owner.searchInput.getWindowToken(), 0);
                ((MainActivity) owner.host).onBackPressed();
                return;
            default:
                // With the scanner enabled, a check result of 0 starts the scanner under request
                // code 4, which SearchFragment.onActivityResult reads. Any other result requests
                // the camera permission, unless the launcher is null after onDestroyView.
                if (owner.barcodeEnabled) {
                    if (ContextCompat.checkOpPermission(owner.barcodeButton.getContext(), "android.permission.CAMERA") == 0) {
                        Activity activity = (MainActivity) owner.host;
                        activity.startActivityForResult(new Intent(activity, LiveBarcodeScanningActivity.class), 4);
                    } else {
                        ActivityResultLauncher launcher = owner.permissionLauncher;
                        if (launcher != null) {
                            launcher.launch(new String[]{"android.permission.CAMERA"});
                        }
                    }
                } else {
                    // Without the scanner, this button acts as a clear button for the input.
                    owner.searchInput.getText().clear();
                }
                return;
        }
    }
}
