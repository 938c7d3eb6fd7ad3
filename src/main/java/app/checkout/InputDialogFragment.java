/*
 * Dialog fragment with a logo, a title, one text input, a confirm button and a footer text. W
 * inflates the layout, loads the store logo when StoreConfig gives a non-blank URL, and sets the
 * texts and typefaces. It also routes the confirm button to ClickHandler code 24. v0 builds the
 * dialog as an ExitConfirmDialog with a transparent window background, so only the inflated
 * layout's own drawing is visible.
 */
package app.checkout;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class InputDialogFragment extends m0.m_2 {
    public Button confirmButton;
    public TextView footerText;
    public StartupOwnerHolder listener;
    public ImageView imageView;
    public TextView titleText;
    public EditText inputField;
    /**
     * Starts false, and V sets it to false again when restoring from a saved Bundle.
     */
    public boolean firstShow = false;

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            this.firstShow = false;
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131558465, container, false);
        this.imageView = (ImageView) rootView.findViewById(2131362362);
        this.titleText = (TextView) rootView.findViewById(2131362152);
        this.inputField = (EditText) rootView.findViewById(2131362585);
        this.confirmButton = (Button) rootView.findViewById(2131362860);
        this.footerText = (TextView) rootView.findViewById(2131362075);
        inflater.getContext();
        String logoUrl = StoreConfig.getLogoUrl();
        // A null, empty or whitespace-only URL skips the load, so imageView keeps whatever the
        // layout gives it.
        if (logoUrl != null && !logoUrl.trim().isEmpty()) {
            // Glide loads the logo with the request options built from f1.f_2, using the image
            // view's own context.
            Glide.with(this.imageView.getContext()).load(logoUrl).apply(new f1.f_2().l().h().g(P0.l_2.b)).into(this.imageView);
        }
        this.titleText.setText(ResourceStrings.getText(2131886273));
        this.inputField.setHint(ResourceStrings.getText(2131886637));
        this.confirmButton.setText(ResourceStrings.getText(2131886761));
        this.footerText.setText(ResourceStrings.getText(2131886141));
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.inputField.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.confirmButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.footerText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // Confirm clicks go to ClickHandler with code 24 and this fragment.
        this.confirmButton.setOnClickListener(new ClickHandler(24, this));
        return rootView;
    }

    @Override
    public final Dialog v0(Bundle savedInstanceState) {
        // The ExitConfirmDialog gets this fragment, E(), m0_3 and the code 2.
        Dialog dialog = new ExitConfirmDialog(this, E(), m0_3, 2);
        // ColorDrawable(0) is fully transparent (ARGB zero), so the window draws no background of
        // its own behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
