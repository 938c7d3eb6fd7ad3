/*
 * Dialog for picking a shop country from five rows (NL, DE, GB, FR, IT). It highlights the chosen
 * row and keeps the choice across recreation under the "selectedCountry" bundle key. W inflates
 * the layout, loads the store logo and flag images, applies fonts and wires each row and the
 * confirm button to click listeners. saveCountry stores the chosen code. When that code differs
 * from the stored one, it first wipes preferences and the "enterprise_db" database. It then
 * applies the shop id, reloads startup data through countryListener.owner and calls t0(false,
 * false).
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;

import app.font.FontLoader;
import app.font.FontWeight;
import app.logging.ErrorLogger;
import app.network.api.ApiConfig;
import app.ui.click.ActionClickListener;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class CountryPickerDialog extends m0.m_2 {
    public FrameLayout nlSelection;
    public FrameLayout deSelection;
    public FrameLayout gbSelection;
    public FrameLayout frSelection;
    public FrameLayout itSelection;
    public ImageView headerImage;
    public TextView titleView;
    public Button confirmButton;
    public ShapeableImageView nlFlag;
    public ShapeableImageView deFlag;
    public ShapeableImageView gbFlag;
    public ShapeableImageView frFlag;
    public ShapeableImageView itFlag;
    public LinearLayout nlOption;
    public LinearLayout deOption;
    public LinearLayout gbOption;
    public LinearLayout frOption;
    public LinearLayout itOption;
    public TextView nlName;
    public TextView deName;
    public TextView gbName;
    public TextView frName;
    public TextView itName;
    /**
     * While null, saveCountry does nothing at all, not even storing the code.
     */
    public StartupCallback countryListener;
    /**
     * Null means no choice yet; updateSelection then leaves every row without a highlight.
     */
    public CountryCode selectedCountry = null;
    /**
     * V resets this to false whenever state is restored from a bundle.
     */
    public boolean countryPending = false;

    @Override
    public final void V(final Bundle bundle) {
        super.V(bundle);
        // With no bundle, selectedCountry keeps its null default.
        if (bundle != null) {
            Serializable f = bundle.getSerializable("selectedCountry");
            // A null saved by d0 when nothing was picked casts to null without error.
            this.selectedCountry = (CountryCode) f;
            this.countryPending = false;
        }
    }

    @Override
    public final View W(
      final LayoutInflater inflater,
      final ViewGroup container
    ) {
        // All view fields are bound here. updateSelection and loadFlag dereference them, so they
        // must not run before W.
        final View view = inflater.inflate(R.layout.fragment_country_picker, container, false);
        this.headerImage = (ImageView) view.findViewById(R.id.image_header);
        this.titleView = (TextView) view.findViewById(R.id.dialog_title);
        this.nlOption = (LinearLayout) view.findViewById(R.id.option_nl);
        this.nlSelection = (FrameLayout) view.findViewById(R.id.nlSelection);
        this.nlFlag = (ShapeableImageView) view.findViewById(R.id.nlFlag);
        this.nlName = (TextView) view.findViewById(R.id.nlName);
        this.deOption = (LinearLayout) view.findViewById(R.id.option_de);
        this.deSelection = (FrameLayout) view.findViewById(R.id.deSelection);
        this.deFlag = (ShapeableImageView) view.findViewById(R.id.deFlag);
        this.deName = (TextView) view.findViewById(R.id.deName);
        this.gbOption = (LinearLayout) view.findViewById(R.id.option_gb);
        this.gbSelection = (FrameLayout) view.findViewById(R.id.gbSelection);
        this.gbFlag = (ShapeableImageView) view.findViewById(R.id.gbFlag);
        this.gbName = (TextView) view.findViewById(R.id.gbName);
        this.frOption = (LinearLayout) view.findViewById(R.id.option_fr);
        this.frSelection = (FrameLayout) view.findViewById(R.id.frSelection);
        this.frFlag = (ShapeableImageView) view.findViewById(R.id.frFlag);
        this.frName = (TextView) view.findViewById(R.id.frName);
        this.itOption = (LinearLayout) view.findViewById(R.id.option_it);
        this.itSelection = (FrameLayout) view.findViewById(R.id.itSelection);
        this.itFlag = (ShapeableImageView) view.findViewById(R.id.itFlag);
        this.itName = (TextView) view.findViewById(R.id.itName);
        this.confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        Context context = inflater.getContext();

        String logoUrl = StoreConfig.getLogoUrl();
        // The logo loads only when the URL is non-null and not blank after trimming; otherwise the
        // header keeps whatever the layout shows.
        if (logoUrl != null) {
            if (!logoUrl.trim().isEmpty()) {
                Glide.with(this.headerImage.getContext()).load(logoUrl).apply(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b)).into(this.headerImage);
            }
        }

        this.titleView.setText(ResourceStrings.getText(R.string.select_country));
        String confirm = ResourceStrings.getText(R.string.toolbar_next_button);
        this.confirmButton.setText(confirm);
        loadFlag(this.nlFlag, CountryCode.NL);
        loadFlag(this.deFlag, CountryCode.DE);
        loadFlag(this.gbFlag, CountryCode.GB);
        loadFlag(this.frFlag, CountryCode.FR);
        loadFlag(this.itFlag, CountryCode.IT);
        // Applies any selection restored in V to the freshly bound rows; with null, all highlights
        // are cleared.
        updateSelection(this.selectedCountry);
        // When the list is restricted, only the NL and DE rows stay visible; GB, FR and IT are
        // removed from layout with GONE.
        if (ErrorLogger.isCountryListRestricted()) {
            this.gbOption.setVisibility(View.GONE);
            this.frOption.setVisibility(View.GONE);
            this.itOption.setVisibility(View.GONE);
        }

        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.nlName.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.deName.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.gbName.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.frName.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.itName.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.confirmButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Each listener's integer matches the country's ordinal, from NL 0 to IT 4.
        this.nlOption.setOnClickListener(new CountryClickListener(this, 0));
        this.deOption.setOnClickListener(new CountryClickListener(this, 1));
        this.gbOption.setOnClickListener(new CountryClickListener(this, 2));
        this.frOption.setOnClickListener(new CountryClickListener(this, 3));
        this.itOption.setOnClickListener(new CountryClickListener(this, 4));
        Button button = this.confirmButton;
        button.setOnClickListener(new ActionClickListener(this, 16, context));
        return view;
    }

    @Override
    public final void d0(final Bundle bundle) {
        super.d0(bundle);
        // Saves the current choice, possibly null, under the same key V reads back.
        bundle.putSerializable("selectedCountry", this.selectedCountry);
    }

    @Override
    public final Dialog v0(final Bundle savedInstanceState) {
        Dialog dialog = new ExitConfirmDialog(this, E(), this.m0_3, 1);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own drawing is
        // visible behind the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public final void saveCountry(Context activity, String countryCode) {
        if (this.countryListener != null) {
            // The stored code is compared ignoring case, so re-picking "NL" after "nl" keeps
            // existing data. Any other code clears all preferences and deletes the local database,
            // so nothing saved under the previous shop remains.
            String existingCode = PreferenceStore.getString2("selected_country_shop_id", "");
            if (!existingCode.equalsIgnoreCase(countryCode)) {
                PreferenceStore.clearAll();
                activity.deleteDatabase("enterprise_db");
            }

            // Written after clearAll, so the new code survives the wipe.
            PreferenceStore.putString2("selected_country_shop_id", countryCode);
            ApiConfig.applyShopId(countryCode);
            StartupFragment fragment = this.countryListener.owner;
            // Reloads startup data with the owner fragment's own forceReloadApp flag, after the
            // shop id is applied.
            fragment.loadStartupData(fragment.forceReloadApp);
            this.t0(false, false);
        }
    }

    /**
     * Clears all five backgrounds first, then gives bg_country_selected to the one row matching
     * the country's ordinal. This keeps at most one row highlighted.
     */
    public final void updateSelection(CountryCode country) {
        this.selectedCountry = country;
        this.nlSelection.setBackground(null);
        this.deSelection.setBackground(null);
        this.gbSelection.setBackground(null);
        this.frSelection.setBackground(null);
        this.itSelection.setBackground(null);

        CountryCode current = this.selectedCountry;
        if (current != null) {
            switch (current.ordinal()) {
                case 0: // NL
                    FrameLayout frameLayout = this.nlSelection;
                    // mutate() gives this background its own drawable state, not shared with other
                    // users of the same resource.
                    frameLayout.setBackground(frameLayout.getContext().getDrawable(R.drawable.bg_country_selected).mutate());
                    break;
                case 1: // DE
                    FrameLayout frameLayout2 = this.deSelection;
                    frameLayout2.setBackground(this.nlSelection.getContext().getDrawable(R.drawable.bg_country_selected).mutate());
                    break;
                case 2: // GB
                    FrameLayout frameLayout3 = this.gbSelection;
                    frameLayout3.setBackground(this.nlSelection.getContext().getDrawable(R.drawable.bg_country_selected).mutate());
                    break;
                case 3: // FR
                    FrameLayout frameLayout4 = this.frSelection;
                    frameLayout4.setBackground(this.nlSelection.getContext().getDrawable(R.drawable.bg_country_selected).mutate());
                    break;
                case 4: // IT
                    FrameLayout frameLayout5 = this.itSelection;
                    frameLayout5.setBackground(frameLayout5.getContext().getDrawable(R.drawable.bg_country_selected).mutate());
                    break;
            }
        }
    }

    public final void loadFlag(ImageView imageView, CountryCode country) {
        String flagName = "@drawable/icon_flag_" + country.code.toLowerCase();
        String packageName = G().getPackageName();
        VectorDrawable drawable;

        try {
            Resources resources = this.K();
            int resId = resources.getIdentifier(flagName, "drawable", packageName);
            // Each flag resource must be a VectorDrawable: the cast is outside the catch, which
            // only handles NotFoundException.
            drawable = (VectorDrawable) this.K().getDrawable(resId).mutate();
        } catch (Resources.NotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            drawable = (VectorDrawable) imageView.getContext().getDrawable(R.drawable.icon_placeholder_rounded).mutate();
        }
        imageView.setImageDrawable(drawable);
    }
}
