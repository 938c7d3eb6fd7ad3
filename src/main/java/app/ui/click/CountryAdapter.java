/*
 * Shows the countries in filteredCountries as rows with a flag and a name, using a single view
 * type and a FlagViewHolder for every row. The flag drawable is looked up by name from the country
 * code, and a fallback flag is used when that lookup throws.
 */
package app.ui.click;

import android.content.res.Resources;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.checkout.ItemSearchFragment;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;

import java.util.ArrayList;
import java.util.Objects;

public final class CountryAdapter extends A0.M_2 {
    public ArrayList filteredCountries;
    public ItemSearchFragment listener;
    public ArrayList countries;

    @Override
    public int a() {
        if (filteredCountries == null) {
            return 0;
        }
        return filteredCountries.size();
    }

    @Override
    public long b(int i) {
        // Objects.hash of the single code equals 31 plus the code's hashCode, so two entries with
        // the same code get the same id.
        return Objects.hash(((Country) filteredCountries.get(i)).getCode());
    }

    @Override
    public void i(A0.p0_2 viewHolder, int i) {
        FlagViewHolder flagViewHolder = (FlagViewHolder) viewHolder;
        ImageView imageView = flagViewHolder.flagView;
        Country country = (Country) flagViewHolder.adapter.filteredCountries.get(i);
        VectorDrawable vectorDrawable;
        try {
            // Code "NL" looks up drawable icon_flag_nl. getIdentifier returns 0 for an unknown
            // name, and getDrawable(0) then throws Resources.NotFoundException, which leads to
            // icon_flag_undefined. mutate() keeps changes to this drawable from reaching other
            // users of the same resource.
            vectorDrawable =  (VectorDrawable) imageView.getContext().getResources().getDrawable(imageView.getContext().getResources().getIdentifier("@drawable/icon_flag_" + country.getCode().toLowerCase(), "drawable", imageView.getContext().getPackageName())).mutate();
        } catch (Resources.NotFoundException | NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            vectorDrawable =  (VectorDrawable) imageView.getContext().getDrawable(R.drawable.icon_flag_undefined).mutate();
        }
        imageView.setImageDrawable(vectorDrawable);
        flagViewHolder.nameView.setText(country.getName());
    }

    @Override
    public A0.p0_2 k(ViewGroup viewGroup, int i) {
        return new FlagViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_country, viewGroup, false));
    }
}
