/*
 * Reacts to text edits on several screens, chosen by the kind number given at construction and a
 * matching target object that afterTextChanged casts to the expected type. Kind 0 writes a
 * quantity into a product row, 1 filters a country list, 2 toggles a payment icon, 3 filters
 * regions, 4 drives search suggestions with a delayed action, and any other kind writes into a
 * BoundFieldView. beforeTextChanged and onTextChanged switch on the same kind, but every method
 * they reach has an empty body, so all real work happens after the edit is applied.
 */
package app.ui.click;

import app.checkout.CheckoutFragment;
import app.checkout.ItemSearchFragment;
import app.checkout.ItemSearchDialogFragment;
import app.checkout.SearchFragment;
import app.content.HtmlUtils;
import app.content.UrlUtils;
import app.model.catalog.Product;
import app.ui.callback.DelayedAction;

import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.utils.BoundFieldView;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.Iterator;

/**
 * Kind and target must agree, since a mismatched pair fails with ClassCastException on the first
 * edit.
 */
public final class InputWatcher implements TextWatcher {

    // Selects which kind of target this watcher reacts for.
    public final int kind;
    /**
     * Cast per kind to ProductViewHolder3, ItemSearchFragment, CheckoutFragment,
     * ItemSearchDialogFragment or SearchFragment, and to BoundFieldView for every other kind.
     */
    public final Object target;

    public InputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                ProductViewHolder3 productViewHolder3 = (ProductViewHolder3) this.target;
                // A position of -1 is skipped, because items.get(-1) would throw
                // IndexOutOfBoundsException.
                if (productViewHolder3.getPosition() != -1) {
                    Product product = (Product) productViewHolder3.parentAdapter.items.get(productViewHolder3.getPosition());
                    // The text is trimmed before parsing, so " 3 " reaches the parser as "3". When
                    // the parser returns null, the product's quantity is left as it was.
                    Integer intOrNull = UrlUtils.parseIntOrNull(editable.toString().trim());
                    if (intOrNull != null) {
                        product.setQuantity(intOrNull);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CountryAdapter countryAdapter = ((ItemSearchFragment) this.target).adapter;
                String countryQuery = editable.toString().trim();
                // filteredCountries is rebuilt from scratch on each edit, so results never
                // accumulate across keystrokes.
                countryAdapter.filteredCountries.clear();
                if (!countryQuery.trim().isEmpty()) {
                    Iterator countryIterator = countryAdapter.countries.iterator();
                    while (countryIterator.hasNext()) {
                        Country country = (Country) countryIterator.next();
                        // Case-insensitive prefix match on the country name: typing "ne" keeps a
                        // name starting with "Ne" but not one that only contains "ne" later on.
                        if (country.getName().toLowerCase().startsWith(countryQuery.toLowerCase())) {
                            countryAdapter.filteredCountries.add(country);
                        }
                    }
                } else {
                    // An empty or blank query restores the full list rather than an empty one.
                    countryAdapter.filteredCountries.addAll(countryAdapter.countries);
                }
                countryAdapter.d();
                return;
            case 2:
                // Uses the untrimmed length, so even a single space makes the icon VISIBLE (0),
                // while clearing the field sets it GONE (8).
                if (editable.toString().length() > 0) {
                    ((CheckoutFragment) this.target).paymentIcon.setVisibility(0);
                    return;
                } else {
                    ((CheckoutFragment) this.target).paymentIcon.setVisibility(8);
                    return;
                }
            case 3:
                CategoryAdapter categoryAdapter = ((ItemSearchDialogFragment) this.target).adapter;
                String regionQuery = editable.toString().trim();
                // Uses the same rebuild-per-edit filtering as the country case, applied to
                // regions.
                categoryAdapter.filteredCategories.clear();
                if (!regionQuery.trim().isEmpty()) {
                    Iterator regionIterator = categoryAdapter.categories.iterator();
                    while (regionIterator.hasNext()) {
                        Country.Region region = (Country.Region) regionIterator.next();
                        // A region is kept when either its code or its name starts with the query,
                        // ignoring case. The else-if adds a region that matches both only once.
                        if (region.getCode().toLowerCase().startsWith(regionQuery.toLowerCase())) {
                            categoryAdapter.filteredCategories.add(region);
                        } else if (region.getName().toLowerCase().startsWith(regionQuery.toLowerCase())) {
                            categoryAdapter.filteredCategories.add(region);
                        }
                    }
                } else {
                    categoryAdapter.filteredCategories.addAll(categoryAdapter.categories);
                }
                categoryAdapter.d();
                return;
            case 4:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // The stored query is trimmed and lowercased, so " Shoes" and "shoes" lead to the
                // same userInput.
                String searchQuery = editable.toString().trim().toLowerCase();
                searchFragment.userInput = searchQuery;
                // The query is wrapped in HTML colored medium grey, inserted into the
                // search_results_for string with String.format, and rendered with Html.fromHtml
                // using flag 0, the legacy mode.
                searchFragment.emptyText.setText(Html.fromHtml(String.format(ResourceStrings.getText(R.string.search_results_for), HtmlUtils.coloredText(searchFragment.getResources().getColor(R.color.medium_grey), searchQuery)).trim(), 0));
                SearchSuggestionAdapter searchSuggestionAdapter = searchFragment.hintsAdapter;
                String str = searchFragment.userInput;
                searchSuggestionAdapter.query = str;
                // showingHistory is set true only for an empty query.
                searchSuggestionAdapter.showingHistory = str.isEmpty();
                searchFragment.hintsAdapter.d();
                // Passing null removes every pending callback and message on this handler, so the
                // action posted for the previous keystroke is cancelled before a new one is
                // queued. Only a 500 ms pause in typing lets the DelayedAction run.
                searchFragment.handler.removeCallbacksAndMessages(null);
                if (!editable.toString().trim().isEmpty()) {
                    Handler handler = searchFragment.handler;
                    handler.postDelayed(new DelayedAction(11, this), 500L);
                    searchFragment.submitLayout.setVisibility(0);
                    // barcodeButton is shown and made clickable only when barcodeEnabled is false,
                    // and is otherwise left as it is.
                    if (!searchFragment.barcodeEnabled) {
                        searchFragment.barcodeButton.setVisibility(0);
                        searchFragment.barcodeButton.setClickable(true);
                        return;
                    }
                    return;
                }
                // A blank query clears the suggestions with null and hides the submit layout with
                // GONE.
                searchFragment.hintsAdapter.setSuggestions(null);
                searchFragment.submitLayout.setVisibility(8);
                if (!searchFragment.barcodeEnabled) {
                    // INVISIBLE (4) hides the barcode button but keeps its space in the layout,
                    // unlike the GONE used for the submit layout.
                    searchFragment.barcodeButton.setVisibility(4);
                    searchFragment.barcodeButton.setClickable(false);
                    return;
                }
                return;
            default:
                BoundFieldView boundFieldView = (BoundFieldView) this.target;
                // Skips when the field already holds exactly this text, so an unchanged value does
                // not clear a shown error. Otherwise the value is stored with false as the second
                // argument and the error is reset.
                if (!boundFieldView.value.equals(editable.toString())) {
                    boundFieldView.setValue(editable.toString(), false);
                    boundFieldView.setError(null, false);
                    return;
                }
                return;
        }
    }

    /**
     * These before-change and on-change methods are reached only from the two switches below, and
     * each does nothing.
     */
    private void beforeSearchTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void beforeFieldTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onQuantityTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onCountryTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onPaymentTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onRegionTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onSearchTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void onFieldTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void beforeQuantityTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void beforeCountryTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void beforePaymentTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    private void beforeRegionTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        // Each kind, including the default branch, reaches an empty method, so this callback has
        // no effect.
        switch (this.kind) {
            case 0:
                beforeQuantityTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 1:
                beforeCountryTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 2:
                beforePaymentTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 3:
                beforeRegionTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 4:
                beforeSearchTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            default:
                beforeFieldTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        // Uses the same dispatch as beforeTextChanged, and none of its targets changes any state.
        switch (this.kind) {
            case 0:
                onQuantityTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 1:
                onCountryTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 2:
                onPaymentTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 3:
                onRegionTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            case 4:
                onSearchTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
            default:
                onFieldTextChanged(charSequence, start, lengthBefore, lengthAfter);
                return;
        }
    }
}
