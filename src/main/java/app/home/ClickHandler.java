/*
 * Dispatches clicks for many screens from one listener: the int kind given at construction picks
 * one of 29 numbered cases or the default, and target is cast to the type that case expects. Kinds
 * 0–4 let home rows open search, and 5–9 handle product options, image viewing and wishlist
 * toggles inside adapters. Most later kinds call onBackPressed on a listener cast to MainActivity.
 * Others toggle a bottom sheet, open gift products, check an access code, and clear or unmask text
 * fields. A kind paired with a target of another type fails with ClassCastException only at click
 * time.
 */
package app.home;

import app.callbacks.VariantChangeCallback;
import app.checkout.AccountTabsFragment;
import app.checkout.AddressEditFragment;
import app.checkout.AttributeFragment;
import app.checkout.CartFragment;
import app.checkout.CartBottomSheet;
import app.checkout.CheckoutAddressFragment;
import app.checkout.GiftProductsFragment;
import app.checkout.HtmlDescriptionFragment;
import app.checkout.InputDialogFragment;
import app.checkout.EmailEntryFragment;
import app.checkout.LoginFragment2;
import app.checkout.LoyaltyCardDialogFragment;
import app.checkout.NoticeFragment;
import app.checkout.ProfileFragment;
import app.checkout.OrderListFragment;
import app.checkout.StartupOwnerHolder;
import app.checkout.SpecificationsFragment;
import m0.M_2;
import m0.a_2;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.network.api.ApiConfig;
import app.product.BaseProductFragment;
import app.product.DescriptionDialogHolder;
import app.product.ProductImagesFragment;
import app.product.variants.OptionAdapter;
import app.product.variants.OptionViewHolder;
import app.product.variants.ImageOptionViewHolder;
import app.product.variants.OptionsAnimatorFactory;
import app.product.variants.ProductAdapter;
import app.product.variants.ProductImageHolder;
import app.product.variants.ProductViewHolder;
import app.product.variants.VariantAdapter;
import app.product.variants.VariantSelectionListener;
import app.product.variants.VariantViewHolder;
import wishlist.WishlistStore;

import app.textfield.ClearTextIconDelegate;
import app.textfield.PasswordToggleDelegate;
import app.gestures.TapTracker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Shared click listener; {@code kind} selects which target type is handled.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0–28 match the numbered cases, and any other value, negative included,
     * falls through to the password toggle in default.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; it is read afresh on every click, so its state
     * at click time is what counts.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Starts as 1 and is cleared only when the access-code input in kind 24 is non-empty and
        // matches.
        int invalid = 1;
        // Result flag for kinds 6 and 7; it is set to false when a selection remains after the
        // toggle.
        boolean deselected = true;
        // Id of the option value currently chosen in kind 5; it stays null when none matches.
        String str = null;
        Object obj = this.target;
        // Field to focus when kind 24 fails; every failing path sets it before it is used.
        TextView errorField = null;
        switch (this.kind) {
            // Kinds 0–4 do the same for five row holder types. A holder whose adapter position is
            // -1 is not bound to a row, so the click is dropped; otherwise the owning
            // HomeAdapter's clickHandler opens search.
            case 0:
                PromoRowHolder promoRowHolder = (PromoRowHolder) obj;
                if (promoRowHolder.getAdapterPosition() != -1) {
                    promoRowHolder.adapter.clickHandler.openSearch();
                    return;
                }
                return;
            case 1:
                TitleRowHolder titleRowHolder = (TitleRowHolder) obj;
                if (titleRowHolder.getAdapterPosition() != -1) {
                    titleRowHolder.adapter.clickHandler.openSearch();
                    return;
                }
                return;
            case 2:
                BannerRowHolder bannerRowHolder = (BannerRowHolder) obj;
                if (bannerRowHolder.getAdapterPosition() != -1) {
                    bannerRowHolder.adapter.clickHandler.openSearch();
                    return;
                }
                return;
            case 3:
                ProductRowHolder productRowHolder = (ProductRowHolder) obj;
                if (productRowHolder.getAdapterPosition() != -1) {
                    productRowHolder.adapter.clickHandler.openSearch();
                    return;
                }
                return;
            case 4:
                OfferRowHolder offerRowHolder = (OfferRowHolder) obj;
                if (offerRowHolder.getAdapterPosition() != -1) {
                    offerRowHolder.adapter.clickHandler.openSearch();
                    return;
                }
                return;
            // Opens the value picker for the tapped product option, with each value's active state
            // worked out from the other current selections.
            case 5:
                VariantViewHolder variantViewHolder = (VariantViewHolder) obj;
                if (variantViewHolder.getAdapterPosition() != -1) {
                    VariantAdapter variantAdapter = variantViewHolder.adapter;
                    Product2.ProductOption productOption = (Product2.ProductOption) variantAdapter.visibleItems.get(variantViewHolder.getAdapterPosition());
                    ArrayList selectedIds = variantAdapter.selectedIds;
                    Product2.ProductOption.ProductOptionValue optionValue = OptionUtils.findMatchingValue(productOption, selectedIds);
                    if (optionValue != null) {
                        str = optionValue.getId();
                    }
                    ArrayList variantIds = variantAdapter.selectedVariantIds;
                    ArrayList availableValues = OptionUtils.toOptionItems((Product2.ProductOption) variantAdapter.visibleItems.get(variantViewHolder.getAdapterPosition()), str, variantIds);
                    // No available values means no picker is opened.
                    if (!availableValues.isEmpty()) {
                        // The list is copied first so selectedIds stays untouched. For example,
                        // selectedIds [a, b] with str a gives remainingIds [b], and only b is
                        // passed on to find matching variants and set active states.
                        ArrayList remainingIds = new ArrayList(selectedIds);
                        remainingIds.remove(str);
                        ArrayList matchingVariants = OptionUtils.findVariantsByOptions(variantIds, remainingIds);
                        OptionUtils.updateActiveStates(variantAdapter.displayMode, remainingIds, availableValues, variantIds, matchingVariants);
                        String optionName = ((Product2.ProductOption) variantAdapter.visibleItems.get(variantViewHolder.getAdapterPosition())).getName();
                        AttributeFragment attributeFragment = AttributeFragment.newInstance(optionName, availableValues, true);
                        // The listener is given the holder, the prior value id (possibly null) and
                        // the fragment it serves.
                        attributeFragment.viewModel = new VariantSelectionListener(variantViewHolder, str, attributeFragment);
                        // The fragment is passed to an a_2 built on the adapter's host, under
                        // AttributeFragment's simple class name.
                        M_2 formDelegate = variantAdapter.host;
                        a_2 transaction = new a_2(formDelegate);
                        transaction.f(0, attributeFragment, AttributeFragment.class.getSimpleName(), 1);
                        transaction.e(true);
                        return;
                    }
                    return;
                }
                return;
            // Single-choice toggle over an OptionAdapter; inactive options ignore clicks. With 2
            // selected, tapping 5 clears 2, selects 5 and reports (id, false); tapping 2 again
            // clears it, sets selectedPosition to -1 and reports (id, true).
            case 6:
                OptionViewHolder optionViewHolder = (OptionViewHolder) obj;
                if (optionViewHolder.getAdapterPosition() != -1) {
                    OptionAdapter optionAdapter = optionViewHolder.adapter;
                    ProductOption option = (ProductOption) optionAdapter.options.get(optionViewHolder.getAdapterPosition());
                    if (option.isActive()) {
                        int previousPosition = optionAdapter.selectedPosition;
                        optionAdapter.selectedPosition = optionViewHolder.getAdapterPosition();
                        ArrayList options = optionAdapter.options;
                        // Any previous row is unselected and redrawn before the new one is
                        // checked.
                        if (previousPosition != -1) {
                            ((ProductOption) options.get(previousPosition)).setSelected(false);
                            optionAdapter.notifyItemChanged(previousPosition);
                        }
                        // The same position twice means the tap undoes the choice, so nothing is
                        // reselected.
                        if (previousPosition != optionAdapter.selectedPosition) {
                            ((ProductOption) options.get(optionAdapter.selectedPosition)).setSelected(true);
                            optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                        } else {
                            optionAdapter.selectedPosition = -1;
                        }
                        String optionId = option.getId();
                        if (optionAdapter.selectedPosition != -1) {
                            deselected = false;
                        }
                        // The listener gets the tapped option's id whether it was selected or
                        // cleared.
                        optionAdapter.clickListener.onOptionToggled(optionId, deselected);
                        return;
                    }
                    return;
                }
                return;
            // Works the same as kind 6 for image-style options, using the OptionAdapter's
            // selectedPosition and listener in the same way.
            case 7:
                ImageOptionViewHolder imageOptionViewHolder = (ImageOptionViewHolder) obj;
                if (imageOptionViewHolder.getAdapterPosition() != -1) {
                    OptionAdapter imageOptionAdapter = imageOptionViewHolder.adapter;
                    ProductOption imageOption = (ProductOption) imageOptionAdapter.options.get(imageOptionViewHolder.getAdapterPosition());
                    if (imageOption.isActive()) {
                        int previousImagePosition = imageOptionAdapter.selectedPosition;
                        imageOptionAdapter.selectedPosition = imageOptionViewHolder.getAdapterPosition();
                        ArrayList imageOptions = imageOptionAdapter.options;
                        if (previousImagePosition != -1) {
                            ((ProductOption) imageOptions.get(previousImagePosition)).setSelected(false);
                            imageOptionAdapter.notifyItemChanged(previousImagePosition);
                        }
                        if (previousImagePosition != imageOptionAdapter.selectedPosition) {
                            ((ProductOption) imageOptions.get(imageOptionAdapter.selectedPosition)).setSelected(true);
                            imageOptionAdapter.notifyItemChanged(imageOptionAdapter.selectedPosition);
                        } else {
                            imageOptionAdapter.selectedPosition = -1;
                        }
                        String imageOptionId = imageOption.getId();
                        if (imageOptionAdapter.selectedPosition != -1) {
                            deselected = false;
                        }
                        imageOptionAdapter.clickListener.onOptionToggled(imageOptionId, deselected);
                        return;
                    }
                    return;
                }
                return;
            // Opens ProductImagesFragment for the tapped image.
            case 8:
                ProductImageHolder productImageHolder = (ProductImageHolder) obj;
                if (productImageHolder.getAdapterPosition() != -1) {
                    OptionsAnimatorFactory imageAdapter = productImageHolder.adapter;
                    BaseProductFragment productFragment = imageAdapter.listener;
                    int imagePosition = productImageHolder.getAdapterPosition();
                    // The click is ignored until the product fragment has a product. The bundle
                    // carries the adapter's full image list under "productImages" and the tapped
                    // index under "viewpagerPosition".
                    if (productFragment.product != null) {
                        MainActivity activity = (MainActivity) productFragment.callback;
                        ProductImagesFragment imagesFragment = new ProductImagesFragment();
                        Bundle imagesBundle = new Bundle();
                        imagesBundle.putParcelableArrayList("productImages", imageAdapter.items);
                        imagesBundle.putInt("viewpagerPosition", imagePosition);
                        imagesFragment.setArguments(imagesBundle);
                        activity.navigateTo(imagesFragment, null);
                        return;
                    }
                    return;
                }
                return;
            // Toggles the tapped product in the wishlist store held as favorites; the cast fails
            // if favorites is another type.
            case 9:
                ProductViewHolder productViewHolder = (ProductViewHolder) obj;
                if (productViewHolder.getAdapterPosition() != -1) {
                    ProductAdapter productAdapter = productViewHolder.adapter;
                    ((WishlistStore) productAdapter.favorites).onWishlistToggled((Product) productAdapter.items.get(productViewHolder.getAdapterPosition()));
                    // Only the tapped row is rebound, so it shows the new wishlist state.
                    productAdapter.notifyItemChanged(productViewHolder.getAdapterPosition());
                    return;
                }
                return;
            // This and the other single-line kinds with MainActivity casts call onBackPressed on
            // the host activity; the listener must be a MainActivity.
            case 10:
                ((MainActivity) ((CheckoutAddressFragment) obj).callback).onBackPressed();
                return;
            // Flips the cart bottom sheet between expanded (3) and collapsed (4).
            case 11:
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((CartBottomSheet) obj).bottomSheet);
                int sheetState = behavior.getState();
                if (sheetState == 3) {
                    behavior.setState(4);
                    return;
                } else if (sheetState == 4) {
                    behavior.setState(3);
                    return;
                } else {
                    return;
                }
            case 12:
                ((MainActivity) ((LoginFragment2) obj).listener).onBackPressed();
                return;
            case 13:
                DescriptionDialogHolder descriptionDialogHolder = ((HtmlDescriptionFragment) obj).dataSource;
                // With no dataSource the click does nothing; otherwise t0(false, false) is called
                // on its descriptionDialog.
                if (descriptionDialogHolder != null) {
                    descriptionDialogHolder.descriptionDialog.t0(false, false);
                    return;
                }
                return;
            case 14:
                ((MainActivity) ((AddressEditFragment) obj).listener).onBackPressed();
                return;
            case 15:
                ((MainActivity) ((ProfileFragment) obj).listener).onBackPressed();
                return;
            case 16:
                ((MainActivity) ((EmailEntryFragment) obj).listener).onBackPressed();
                return;
            case 17:
                ((MainActivity) ((GiftProductsFragment) obj).listener).onBackPressed();
                return;
            // Only starts the card animation.
            case 18:
                ((LoyaltyCardDialogFragment) obj).animateCardIn();
                return;
            case 19:
                ((MainActivity) ((OrderListFragment) obj).listener).onBackPressed();
                return;
            // Opens gift products with the cart's giftOffers under "gifts" and totalPrice under
            // "price"; both are read at click time, so the latest cart values are sent.
            case 20:
                CartFragment cartFragment = (CartFragment) obj;
                MainActivity navigationListener = cartFragment.mainActivityListener;
                double totalPrice = cartFragment.totalPrice;
                ArrayList giftOffers = cartFragment.giftOffers;
                MainActivity mainActivity = (MainActivity) navigationListener;
                GiftProductsFragment giftProductsFragment = new GiftProductsFragment();
                Bundle giftsBundle = new Bundle();
                giftsBundle.putParcelableArrayList("gifts", giftOffers);
                giftsBundle.putDouble("price", totalPrice);
                giftProductsFragment.setArguments(giftsBundle);
                mainActivity.navigateTo(giftProductsFragment, null);
                return;
            case 21:
                ((MainActivity) ((AccountTabsFragment) obj).listener).onBackPressed();
                return;
            case 22:
                ((MainActivity) ((SpecificationsFragment) obj).mListener).onBackPressed();
                return;
            // Clears the attribute choice through the fragment's viewModel callback when one is
            // set; kind 5 is where AttributeFragment receives it.
            case 23:
                VariantChangeCallback variantChangeCallback = ((AttributeFragment) obj).viewModel;
                if (variantChangeCallback != null) {
                    variantChangeCallback.onOptionCleared();
                    return;
                }
                return;
            // Checks the entered access code. For example, an empty field ends with the
            // empty-field error, leaves invalid at 1 and focuses the field; a matching code marks
            // access as granted and lets startup continue.
            case 24:
                InputDialogFragment inputDialogFragment = (InputDialogFragment) obj;
                String input = inputDialogFragment.inputField.getText().toString().trim();
                StartupOwnerHolder listenerHolder = inputDialogFragment.listener;
                // Without a listener the input is not checked at all.
                if (listenerHolder != null) {
                    // Old errors are cleared so that only this attempt's message shows.
                    inputDialogFragment.inputField.setError(null);
                    int mismatch;
                    // The comparison happens after trimming and ignores case, so " ab " matches a
                    // shop id "AB".
                    if (!input.equalsIgnoreCase(ApiConfig.getShopId())) {
                        inputDialogFragment.inputField.setError(ResourceStrings.getText(2131886638));
                        errorField = inputDialogFragment.inputField;
                        mismatch = 1;
                    } else {
                        mismatch = 0;
                    }
                    // Emptiness is tested on the raw, untrimmed text, and its error is set last,
                    // so it overrides the mismatch message.
                    if (TextUtils.isEmpty(inputDialogFragment.inputField.getText().toString())) {
                        inputDialogFragment.inputField.setError(ResourceStrings.getText(2131886285));
                        errorField = inputDialogFragment.inputField;
                    } else {
                        // For non-empty text, the result rests on the mismatch flag alone.
                        invalid = mismatch;
                    }
                    if (invalid != 0) {
                        errorField.requestFocus();
                        return;
                    }
                    // On success the flag is stored first; then the keyboard is hidden, the
                    // owner's proceedAfterStartup runs and t0(false, false) is called.
                    PreferenceStore.markFlag("app_access_granted");
                    ((InputMethodManager) inputDialogFragment.getContext().getSystemService("input_method")).hideSoftInputFromWindow(inputDialogFragment.inputField.getWindowToken(), 0);
                    StartupOwnerHolder ownerHolder = inputDialogFragment.listener;
                    ownerHolder.owner.proceedAfterStartup();
                    inputDialogFragment.t0(false, false);
                    return;
                }
                return;
            case 25:
                ((MainActivity) ((NoticeFragment) obj).listener).onBackPressed();
                return;
            case 26:
                ((MainActivity) ((ProductImagesFragment) obj).listener).onBackPressed();
                return;
            // Empties the field in place and refreshes the clear icon; a null EditText makes the
            // click do nothing.
            case 27:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) obj;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearDelegate.refreshIconState();
                    return;
                }
                return;
            case 28:
                ((TapTracker) obj).handleTap();
                return;
            // Shows or masks the password while keeping the caret where it was.
            default:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) obj;
                TextView passwordField = toggleDelegate.textView;
                if (passwordField != null) {
                    // The caret is read before the switch so it can be put back afterwards.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView currentField = toggleDelegate.textView;
                    // A field without PasswordTransformationMethod is masked; a masked one gets a
                    // null method, which shows plain text.
                    if (currentField == null || !(currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.textView.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that value is not
                    // restored.
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the switch so it matches the new mode.
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
