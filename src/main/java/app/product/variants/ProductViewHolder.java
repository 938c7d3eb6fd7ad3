/*
 * Base holder for a product card. The constructor looks up the card's views once and styles them
 * from the adapter's layout type and flags. bind(position) then fills them from the product at
 * that position each time the row is reused. Binding starts a Glide image load that reports
 * through ImageReadyCallback, then sets the wishlist icon, the prices, the label or discount badge
 * and the name. Subclasses such as BrandProductHolder call this bind first and add their own
 * fields. Each bind sets or hides every per-product view, so a reused card keeps nothing of its
 * previous product.
 */
package app.product.variants;

import A0.p0_2;

import app.ui.click.ActionClickListener;

import app.home.ClickHandler;

import app.model.catalog.Product;

import app.content.DensityUtils;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.content.UrlUtils;

import app.filtercache.AppCache;

import app.glide.transform.ColorFilterTransformation;

import C.n_2;

import app.font.FontLoader;
import app.font.FontWeight;

import request.RequestOptions;

import app.image.ImageScaleTarget;

import engine.DiskCacheStrategy;

import wishlist.WishlistStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProductViewHolder extends p0_2 {

    public final ProductAdapter adapter;
    public final TextView labelView;
    public final TextView discountView;
    public final TextView nameView;
    public final TextView priceOldView;
    public final TextView priceView;
    public final ImageView image;
    public final ImageButton favoriteButton;

    public ProductViewHolder(ProductAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ConstraintLayout cardLayout = (ConstraintLayout) view.findViewById(R.id.product_card_layout);
        this.image = (ImageView) view.findViewById(R.id.product_card_image_imageview);
        this.labelView = (TextView) view.findViewById(R.id.product_card_shortname_textview);
        this.discountView = (TextView) view.findViewById(R.id.product_card_shortname_label);
        this.favoriteButton = (ImageButton) view.findViewById(R.id.product_card_like);
        this.nameView = (TextView) view.findViewById(R.id.product_card_name_textview);
        LinearLayout pricesLayout = (LinearLayout) view.findViewById(R.id.product_card_prices_layout);
        this.priceOldView = (TextView) view.findViewById(R.id.product_card_from_price_textview);
        this.priceView = (TextView) view.findViewById(R.id.product_card_price_textview);
        // All cards of one adapter hand the same layoutKey, with the image view's id, to an n_2
        // object built on cardLayout.
        n_2 constraintSet = new n_2();
        constraintSet.c(cardLayout);
        constraintSet.l(R.id.product_card_image_imageview, this.adapter.layoutKey);
        constraintSet.a(cardLayout);
        // The old price uses the original-price color for both its text and its background stroke.
        // mutate() gives this view its own drawable state, so the stroke change does not reach
        // other views sharing that background. The stroke width is the px1 dimension truncated to
        // int.
        this.priceOldView.setTextColor(StoreConfig.getOriginalPriceTextColor(this.priceOldView.getContext()));
        ((GradientDrawable) this.priceOldView.getBackground().mutate()).setStroke((int) this.priceOldView.getResources().getDimension(R.dimen.px1), StoreConfig.getOriginalPriceTextColor(this.priceOldView.getContext()));
        // Without showExtra the whole prices row stays GONE (8) for the holder's lifetime, though
        // bind still fills its text.
        pricesLayout.setVisibility(adapter.showExtra ? 0 : 8);
        // FEATURED_PRODUCT_3 cards are 220dp wide, get 0.0 on the name and prices entries, and
        // align the name to the start and vertical centre. The other types get 0.5 and a centred
        // name (17).
        if (this.adapter.layoutType == ProductListType.FEATURED_PRODUCT_3) {
            (cardLayout.getLayoutParams()).width = (int) DensityUtils.dpToPx(220.0F);
            constraintSet = new n_2();
            constraintSet.c(cardLayout);
            (constraintSet.g(R.id.product_card_name_textview).d).w = 0.0F;
            (constraintSet.g(R.id.product_card_prices_layout).d).w = 0.0F;
            constraintSet.a(cardLayout);
            this.nameView.setGravity(8388627);
        } else {
            // FEATURED_PRODUCT_8 keeps the width from its layout; every other type starts at
            // 150dp.
            if (this.adapter.layoutType != ProductListType.FEATURED_PRODUCT_8) {
                (cardLayout.getLayoutParams()).width = (int) DensityUtils.dpToPx(150.0F);
            }

            // Recommendation cards widen to 220dp when the product page uses PRODUCT_PAGE_9,
            // replacing the 150dp just set.
            if (this.adapter.layoutType == ProductListType.RECOMMENDATION && StoreConfig.getProductPageLayout() == StartupConfig.ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9) {
                (cardLayout.getLayoutParams()).width = (int) DensityUtils.dpToPx(220.0F);
            }

            constraintSet = new n_2();
            constraintSet.c(cardLayout);
            (constraintSet.g(R.id.product_card_name_textview).d).w = 0.5F;
            (constraintSet.g(R.id.product_card_prices_layout).d).w = 0.5F;
            constraintSet.a(cardLayout);
            this.nameView.setGravity(17);
        }

        // A hidden favorite button is INVISIBLE (4), not GONE, so the card keeps the button's
        // space.
        this.favoriteButton.setVisibility(this.adapter.showFavorite ? 0 : 4);
        this.labelView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.discountView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceOldView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.favoriteButton.setOnClickListener(new ClickHandler(9, this));
        view.setOnClickListener(new ActionClickListener(this, 4, view));
    }

    public void bind(int position) {
        // The adapter binds only product rows, so this item is non-null.
        Product product = (Product) this.adapter.items.get(position);
        // The transition name comes from the full-size URL even when the small image is loaded, so
        // it does not vary with the layout type.
        String transitionName = UrlUtils.toTransitionName(product.getImgUrl());
        this.image.setTransitionName(transitionName);
        RequestBuilder request = (RequestBuilder) Glide.with(this.image.getContext()).load(ProductAdapter.getImageUrl(this.adapter, position)).dontTransform();
        Context context = this.image.getContext();
        // outOfStock needs all four conditions: the blur setting on, variant data present, total
        // stock at or below 0, and no backorder. For example, stock 0 with backorder allowed stays
        // false.
        boolean blurImages = AppCache.getStartupSettings().getHomePage().isBlurImagesWhenNotInStock();
        boolean outOfStock;
        if (blurImages && product.getAllVariants() != null && product.getAllVariants().getTotalStock() <= 0 && !product.getAllVariants().isBackorder()) {
            outOfStock = true;
        } else {
            outOfStock = false;
        }

        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.b;
        RequestOptions baseOptions = (RequestOptions) ((RequestOptions) (new RequestOptions()).h()).g(cacheStrategy);
        ProductListType recentlyViewed = ProductListType.RECENTLY_VIEWED;
        ProductListType recommendation = ProductListType.RECOMMENDATION;
        RequestOptions options;
        // Out-of-stock products are tinted, except in recommendation and recently viewed lists.
        if (outOfStock && this.adapter.layoutType != recommendation && this.adapter.layoutType != recentlyViewed) {
            // The tint is the vertical_scrim color, added to the base options through a
            // ColorFilterTransformation.
            options = (RequestOptions) baseOptions.E(new ColorFilterTransformation(context.getColor(R.color.vertical_scrim)));
        } else {
            options = baseOptions;
        }

        // The callback carries the position, so the wishlist store learns which item's image
        // finished, whether it loaded or failed.
        RequestBuilder readyRequest = request.apply(options).listener(new ImageReadyCallback(this, position));
        // The scale type is derived from the adapter's imageResizing, so every card in one list
        // scales alike.
        readyRequest.into(new ImageScaleTarget(this.image, StartupConfig.StyleSettings2.convertImageResizingToScaleType(this.adapter.imageResizing)));
        // The icon is set in both cases because a reused holder may still show the previous
        // product's wishlist state.
        boolean inWishlist = ((WishlistStore) this.adapter.favorites).isInWishlist(product.getId());
        ImageButton button;
        if (inWishlist) {
            button = this.favoriteButton;
            button.setImageResource(LevelIcons.getLevelGlow());
        } else {
            button = this.favoriteButton;
            button.setImageResource(LevelIcons.getLevelBorder());
        }

        TextView textView = this.priceOldView;
        int visibility;
        // The old price shows only when it is non-zero and either isRegisteredUsersExclVat is
        // false or the user is logged in. Its text is still set below when it is hidden.
        if (product.getOriginalPriceRespectVat() != 0.0D && (!StoreConfig.isRegisteredUsersExclVat() || PreferenceStore.isLoggedIn())) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        textView.setVisibility(visibility);
        textView = this.priceOldView;
        String text = PriceFormatter.format(product.getOriginalPriceRespectVat());
        textView.setText(text);
        text = PriceFormatter.format(product.getPriceRespectVat());
        this.priceView.setText(text);
        boolean showLabel;
        // A missing or blank label name hides the label, and so do the recommendation and recently
        // viewed lists.
        if (product.getProductLabelName() != null && !product.getProductLabelName().trim().isEmpty() && this.adapter.layoutType != recommendation && this.adapter.layoutType != recentlyViewed) {
            showLabel = true;
        } else {
            showLabel = false;
        }

        textView = this.labelView;
        textView.setVisibility(showLabel ? 0 : 8);
        // Text and color are written even when the label is hidden, because the branch below may
        // replace them.
        this.labelView.setText(product.getProductLabelName());
        textView = this.labelView;
        int color = product.getProductLabelColorInt(textView.getContext());
        textView.setBackgroundColor(color);
        String labelName = product.getProductLabelName();
        // Same test as showLabel: while the label is shown, the discount goes to its own view
        // beside it.
        if (labelName != null && !product.getProductLabelName().trim().isEmpty() && this.adapter.layoutType != recommendation && this.adapter.layoutType != recentlyViewed) {
            textView = this.discountView;
            int discountVisibility;
            // The badge needs showSale and isSale(15.0). Its text is the formatted
            // getDiscountPercentage and its background the store's sale color.
            if (this.adapter.showSale && product.isSale(15.0D)) {
                discountVisibility = 0;
            } else {
                discountVisibility = 8;
            }

            textView.setVisibility(discountVisibility);
            textView = this.discountView;
            text = PriceFormatter.formatPercentage(product.getDiscountPercentage());
            textView.setText(text);
            textView = this.discountView;
            color = StoreConfig.getSaleLabelColor(textView.getContext());
            textView.setBackgroundColor(color);
        } else {
            // Without a product label, the label view shows the discount instead.
            textView = this.labelView;
            int discountVisibility;
            if (this.adapter.showSale && product.isSale(15.0D)) {
                discountVisibility = 0;
            } else {
                discountVisibility = 8;
            }

            // This replaces the label visibility set above. So a recommendation card for a sale
            // product with a label name shows the percentage in the label view instead of that
            // name.
            textView.setVisibility(discountVisibility);
            textView = this.labelView;
            text = PriceFormatter.formatPercentage(product.getDiscountPercentage());
            textView.setText(text);
            textView = this.labelView;
            color = StoreConfig.getSaleLabelColor(textView.getContext());
            textView.setBackgroundColor(color);
            // discountView is hidden so the discount does not appear twice.
            this.discountView.setVisibility(8);
        }

        text = product.getName();
        this.nameView.setText(text);
    }
}
