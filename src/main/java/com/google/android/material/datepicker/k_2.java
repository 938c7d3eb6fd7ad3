package com.google.android.material.datepicker;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.checkout.ItemSearchDialogFragment;
import app.checkout.ItemSearchFragment;
import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.BoundFieldView;
import nl.ixlevik.ixlevik.app.utils.CountryLookup;
import nl.ixlevik.ixlevik.app.utils.FieldWrapper;

/**
 * Click listener that R8 merged into this package; kind 2 is a form's country or region field: it
 * opens the searchable list of the shop's countries, or of the regions of the country chosen in the
 * same form, and the chosen name is written back to the field.
 */
public final class k_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // Every kind is handled as kind 2.
                BoundFieldView fieldView = (BoundFieldView) this.target;
                Bundle bundle = new Bundle();
                // Any field type other than COUNTRY is treated as a region field. Countries open
                // ItemSearchFragment and regions open ItemSearchDialogFragment, each taking the
                // field through a FieldWrapper.
                if (fieldView.fieldModel.getFieldType() == StartupConfig.FormField.FieldType.COUNTRY) {
                    ItemSearchFragment dialog = new ItemSearchFragment();
                    bundle.putParcelableArrayList("itemsList", AppCache.getStartupCountries());
                    dialog.setArguments(bundle);
                    dialog.fieldWrapper = new FieldWrapper(fieldView);
                    dialog.show(fieldView.handler, ItemSearchFragment.class.getSimpleName());
                    return;
                }
                // The regions are those of the country the same form holds; none without a country.
                Country country = CountryLookup.findCountryByName(fieldView.listener.formatValue(StartupConfig.FormField.FieldType.COUNTRY).trim());
                // With no matching country, or a country without regions, the click does nothing
                // and no empty list is shown.
                if (country == null || !country.hasRegions()) {
                    return;
                }
                ItemSearchDialogFragment dialog = new ItemSearchDialogFragment();
                // The regions are copied into an ArrayList because putParcelableArrayList takes
                // one.
                bundle.putParcelableArrayList("itemsList", new ArrayList<>(country.getRegions()));
                dialog.setArguments(bundle);
                dialog.itemSelectionHandler = new FieldWrapper(fieldView);
                dialog.show(fieldView.handler, ItemSearchDialogFragment.class.getSimpleName());
                return;
        }
    }
}
