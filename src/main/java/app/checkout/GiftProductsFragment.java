/*
 * Lists a promotion's gift products in a two-column grid. Price and gift list come from the
 * fragment arguments or, after recreation, from the state that d0 saved. W flattens every gift's
 * products into CartItem rows for GiftAdapter. showOptionDialog opens an AttributeFragment for the
 * first option that OptionUtils.hasAnyMatchingValue does not accept. addProductToCart resolves the
 * variant, replaces stored gifts in ProductDatabaseHelper with the item and goes back.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import app.ui.click.GiftAdapter;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.model.PromotionsResponse;
import app.logging.ErrorLogger;
import app.font.FontLoader;
import app.font.FontWeight;

public class GiftProductsFragment extends m0.u_2 {

    /**
     * Set in U from E() and set to null in Z. The methods that cast it to MainActivity must run
     * between those two calls.
     */
    public MainActivity listener;
    /**
     * Created in W from the inflater's context, so addProductToCart depends on W having run.
     */
    public ProductDatabaseHelper dbHelper;

    public RelativeLayout rootLayout;
    public ImageButton closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;

    public GiftAdapter adapter;
    /**
     * Read from the "price" key in V and handed to GiftAdapter in W.
     */
    public double price;
    public ArrayList<PromotionsResponse.Gift> gifts;


    @Override
    public final void U(Context context) {
        super.U(context);
        try {
            // A host that is not a MainActivity is recorded to Crashlytics and rethrown, with the
            // host's text in the message.
            this.listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state takes precedence over arguments, so after recreation the values written by
        // d0 are used.
        if (savedInstanceState != null) {
            price = savedInstanceState.getDouble("price");
            gifts = savedInstanceState.getParcelableArrayList("gifts");
        } else {
            final Bundle args = this.q;
            if (args == null) {
                // With neither saved state nor arguments there is no price or gift list, so
                // creation fails at once.
                throw new IllegalArgumentException("getArguments() == null");
            }
            price = args.getDouble("price");
            gifts = args.getParcelableArrayList("gifts");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) listener;
        BottomNavigationBinder navigationBinder = activity.bottomNavigation;
        // The second argument is true only when bottomNavigation is non-null and has a MENU
        // destination.
        ErrorLogger.setupActivity(activity, navigationBinder != null && navigationBinder.hasDestination(TabBarItem.TabDestination.MENU), true, 1);
        activity.setSelectedNavItem(-1L, null);
        // The cart entry is marked as the selected menu item while this screen is built.
        activity.setSelectedMenuItem(TabBarItem.TabDestination.CART);

        View view = inflater.inflate(2131558472, container, false);

        dbHelper = new ProductDatabaseHelper(inflater.getContext());

        rootLayout = view.findViewById(R.id.root_layout);
        closeButton = view.findViewById(R.id.close_button);
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.products);

        Context context = inflater.getContext();
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        closeButton.setImageResource(2131232084);
        inflater.getContext();
        titleView.setText(ResourceStrings.getText(2131886349));
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));

        adapter = new GiftAdapter(price, this);

        adapter.r(true);
        recyclerView.setAdapter(adapter);
        // With no item animator, changes to the grid appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));

        closeButton.setOnClickListener(v -> ((MainActivity) listener).onBackPressed());
        // adapter.items is replaced wholesale with the flattened gift products.
        ArrayList<CartItem> items = getGiftItems(gifts);
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.d();
        return view;
    }

    @Override
    public final void Y() {
        N = true;
    }

    @Override
    public final void Z() {
        N = true;
        // The activity reference is dropped here; U sets it again on the next attach.
        listener = null;
    }

    @Override
    public final void d0(Bundle outState) {
        // The keys match those read in V, so price and gifts survive recreation.
        outState.putDouble("price", price);
        outState.putParcelableArrayList("gifts", gifts);
    }

    /**
     * Produces one CartItem per product, each tagged with its gift's id and fromAmount. For
     * example, gifts with 3 and 2 products give 5 items. giftIds must not be null.
     */
    private ArrayList<CartItem> getGiftItems(ArrayList<PromotionsResponse.Gift> giftIds) {
        ArrayList<CartItem> gifts = new ArrayList<>();
        for (PromotionsResponse.Gift item : giftIds) {
            for (PromotionsResponse.Gift.GiftProduct giftProduct : item.getProducts()) {
                gifts.add(new CartItem(giftProduct, item.getId(), item.getFromAmount()));
            }
        }
        return gifts;
    }

    public final void addProductToCart(CartItem item, ArrayList<String> selectedOptions) {
        Product2.ProductVariant selectedVariant = OptionUtils.findVariantByOptions(item.getVariants(), selectedOptions);
        // When no variant matches the selected options, the variant id becomes an empty string
        // rather than null.
        item.setSelectedVariantId(selectedVariant == null ? "" : selectedVariant.getId());
        item.setSelectedOptionsIds(selectedOptions);
        // A gift is always stored with quantity 1.
        item.setQuantity(1);

        // Stored gifts are cleared before this one is added, and then the screen closes with a
        // back press.
        dbHelper.clearGifts();
        dbHelper.addGiftItem(item);
        ((MainActivity) listener).onBackPressed();
    }

    public final void showOptionDialog(final CartItem item, final ArrayList<String> selectedOptions) {
        // Only the first option that passes the check opens a dialog, and the method returns after
        // showing it. If every option is skipped, nothing is shown.
        for (Product2.ProductOption option : item.getOptions()) {
            if (OptionUtils.hasAnyMatchingValue(option, selectedOptions)) {
                continue;
            }
            Product2.ProductOption.ProductOptionValue currentlySelectedIdValue = OptionUtils.findMatchingValue(option, selectedOptions);
            String currentlySelectedId = currentlySelectedIdValue == null ? null : currentlySelectedIdValue.getId();
            ArrayList attributeItems = OptionUtils.toOptionItems(option, currentlySelectedId, item.getVariants());
            // An option with no items ends the method; later options are not checked.
            if (attributeItems.isEmpty()) {
                return;
            }

            // Active states are computed from a copy of selectedOptions without the current value.
            // The listener still receives the original list and the current id.
            final ArrayList<String> newSelectedOptions = new ArrayList<>(selectedOptions);
            newSelectedOptions.remove(currentlySelectedId);

            OptionUtils.updateActiveStates(
                    2,
                    newSelectedOptions,
                    attributeItems,
                    item.getVariants(),
                    OptionUtils.findVariantsByOptions(item.getVariants(), newSelectedOptions)
            );

            // The dialog is created first and its viewModel is then set to the listener, so the
            // listener can hold a reference to the dialog.
            final AttributeFragment dialog = AttributeFragment.newInstance(option.getName(), attributeItems, false);
            dialog.viewModel = new OptionSelectionListener2(
                    this,
                    selectedOptions,
                    currentlySelectedId,
                    item,
                    dialog);

            final m0.M_2 fragmentManager = F();
            final m0.a_2 transaction = new m0.a_2(fragmentManager);
            // The dialog is tagged with AttributeFragment's simple name.
            transaction.f(0, dialog, AttributeFragment.class.getSimpleName(), 1);

            transaction.e(true);
            return;
        }

    }

}
