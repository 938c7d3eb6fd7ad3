/*
 * A dialog where the user enters a shop id. It is prefilled with the stored id and can show a
 * validation error carried over from an earlier attempt. Submitting through the button or the
 * keyboard action goes to listeners bound to this dialog. applyShopId then stores the id, and if
 * it changed from the stored one, first clears preferences and the local database. It applies the
 * id to the API configuration, asks the startup owner to reload, and closes the dialog. The
 * failed-validation flag comes from the arguments on first creation and from saved state
 * afterwards.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import m0.m_2;

import app.network.api.ApiConfig;

import app.ui.click.ActionClickListener;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class ShopIdDialogFragment extends m_2 {
    public static final int INITIAL_STEP = 0;
    /**
     * applyShopId does nothing at all while this is null, so it must be set before a submit can
     * take effect.
     */
    public StartupOwnerHolder callbackHolder;
    /**
     * When true, the input shows the connection-check error and takes focus as soon as the view is
     * built.
     */
    public boolean shopIdValidationFailed;
    public Button submitButton;
    public TextView hintText;
    public EditText shopIdInput;
    public TextView titleText;
    public TextView subtitleText;
    public boolean validationHandled = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_dialog_shop_id, container, false);

        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        shopIdInput = root.findViewById(R.id.shop_id_text_input);
        submitButton = root.findViewById(R.id.btnSubmit1);
        hintText = root.findViewById(R.id.shop_id_help_txt);

        Context context = inflater.getContext();

        submitButton.setText(ResourceStrings.getStringIfKnown(context, R.string.shop_id_input_submit));
        hintText.setText(ResourceStrings.getStringIfKnown(context, R.string.enter_shop_id));
        titleText.setText(ResourceStrings.getStringIfKnown(context, R.string.shop_id_input_title));
        subtitleText.setText(ResourceStrings.getStringIfKnown(context, R.string.app_tagline));
        // The stored id defaults to an empty string, so the field starts empty when no id has been
        // saved.
        shopIdInput.setText(PreferenceStore.getString2("demo_shop_id", ""));

        if (shopIdValidationFailed) {
            shopIdInput.setError(ResourceStrings.getStringIfKnown(context, R.string.check_adres_internet));
            shopIdInput.requestFocus();
        }

        titleText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        shopIdInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        hintText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The keyboard action and the submit button each get their own listener, built with the
        // same inflater context.
        shopIdInput.setOnEditorActionListener(new EditorActionListener(this, context, 2));
        submitButton.setOnClickListener(new ActionClickListener(this, 17, context));

        return root;
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new ExitConfirmDialog(this, E(), getTheme(), 3);
        // A ColorDrawable of 0 is fully transparent, so the window behind the dialog layout shows
        // no background of its own.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public final void applyShopId(Context appContext, String shopId) {
        if (this.callbackHolder != null) {
            // A different shop id invalidates everything stored for the previous shop
            if (!PreferenceStore.getString2("demo_shop_id", "").equalsIgnoreCase(shopId)) {
                // Clearing happens before the new id is stored; the other order would erase the id
                // that was just written.
                PreferenceStore.clearAll();
                appContext.deleteDatabase("enterprise_db");
            }
            PreferenceStore.putString2("demo_shop_id", shopId);
            ApiConfig.applyShopId(shopId);
            StartupFragment owner = this.callbackHolder.owner;
            // The owner reloads with its own forceReloadApp flag, and only after the new id has
            // reached ApiConfig.
            owner.loadStartupData(owner.forceReloadApp);
            dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isShopIdValidationFailed", shopIdValidationFailed);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On restore the stored flag is kept, but validationHandled is reset to false for the
            // new instance.
            this.shopIdValidationFailed = savedInstanceState.getBoolean("isShopIdValidationFailed");
            this.validationHandled = false;
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            this.shopIdValidationFailed = args.getBoolean("isShopIdValidationFailed");
            return;
        }
        // A first creation with neither saved state nor arguments is rejected.
        throw new IllegalArgumentException("getArguments() == null");
    }
}
