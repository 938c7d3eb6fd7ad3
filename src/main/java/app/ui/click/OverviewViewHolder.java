/*
 * Abstract holder for product tiles, so only subclasses are created. The constructor finds the
 * shared views and applies the overview image ratio and the original-price colours once. bindItem
 * then fills the tile for one entry of adapter.items, reading overview settings from AppCache,
 * login state from PreferenceStore and wishlist state from the adapter's ProductsListFragment.
 * viewType and adapter.hasLocalLookbook decide which of the two label views shows the product
 * label and which shows the sale percentage.
 */
package app.ui.click;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.catalog.Product;
import app.checkout.ProductsListFragment;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.image.ImageScaleTarget;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public abstract class OverviewViewHolder extends A0.p0_2 {
    public final OverviewAdapter adapter;
    public final TextView discountLabel;
    public final ImageView extraImageView;
    public final TextView finalPriceView;
    public final ImageView imageView;
    public final LinearLayout labelContainer;
    public final TextView priceView;
    public final TextView productLabel;
    public final ImageButton wishlistButton;

    public OverviewViewHolder(OverviewAdapter overviewAdapter, View view) {
        super(view);
        this.adapter = overviewAdapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362315);
        this.imageView = (ImageView) view.findViewById(2131362308);
        this.discountLabel = (TextView) view.findViewById(2131362199);
        this.productLabel = (TextView) view.findViewById(2131362752);
        this.extraImageView = (ImageView) view.findViewById(2131362048);
        this.wishlistButton = (ImageButton) view.findViewById(2131362349);
        this.labelContainer = (LinearLayout) view.findViewById(2131362618);
        this.priceView = (TextView) view.findViewById(2131362567);
        this.finalPriceView = (TextView) view.findViewById(2131362617);
        C.n_2 constraintSet = new C.n_2();
        constraintSet.c(constraintLayout);
        // The overview page's formatted image ratio, keyed by the image view's id, goes to a C.n_2
        // that is filled from constraintLayout and then given back to it.
        constraintSet.l(2131362308, AppCache.getStartupSettings().getOverviewPage().getImageRatioFormatted());
        constraintSet.a(constraintLayout);
        // The background must be a GradientDrawable or the cast fails. mutate() gives this view
        // its own drawable state, so the stroke change does not reach other views that use the
        // same background. The stroke width is the dimension truncated to int.
        this.priceView.setTextColor(StoreConfig.getOriginalPriceTextColor(this.priceView.getContext()));
        ((GradientDrawable) this.priceView.getBackground().mutate()).setStroke((int)this.priceView.getResources().getDimension(2131166089), StoreConfig.getOriginalPriceTextColor(this.priceView.getContext()));
        this.discountLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.productLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // The wishlist button uses ItemClickListener action 0; the whole tile uses
        // ActionClickListener with action 1 and the tile view.
        this.wishlistButton.setOnClickListener(new ItemClickListener(this, 0));
        view.setOnClickListener(new ActionClickListener(this, 1, view));
    }

    /**
     * position must index adapter.items, and viewType chooses the label layout. Every path sets
     * the visibility of each optional view, so a holder bound again keeps none of the visibility
     * of its previous product.
     */
    public void bindItem(int position, int viewType) {
        OverviewAdapter adapter = this.adapter;
        Product product = (Product) adapter.items.get(position);
        String transitionName = UrlUtils.toTransitionName(product.getImgUrl());
        ImageView imageView = this.imageView;
        imageView.setTransitionName(transitionName);
        // The blur flag is true only when the overview setting is on, variants exist, total stock
        // is zero or less and backorder is off. Example: stock 0 without backorder gives true; the
        // same stock with backorder, or null variants, gives false.
        com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(imageView.getContext())
                .t(OverviewAdapter.getImageUrl(adapter, position)).j())
                .M_3(OverviewAdapter.buildImageOptions(adapter, imageView.getContext(),
                        AppCache.getStartupSettings().getOverviewPage().isBlurImagesWhenNotInStock()
                                && product.getAllVariants() != null
                                && product.getAllVariants().getTotalStock() <= 0
                                && !product.getAllVariants().isBackorder()))
                .R(new ImageLoadCallback(this, position, 1));
        request.Q(new ImageScaleTarget(imageView,
                StartupConfig.StyleSettings2.convertImageResizingToScaleType(AppCache.getStartupSettings()
                        .getOverviewPage().getImageResizing())), request);
        // The original price is hidden for guests when registered users see prices excluding VAT.
        int priceVisibility = product.getOriginalPriceRespectVat() != 0.0
                && (!StoreConfig.isRegisteredUsersExclVat() || PreferenceStore.isLoggedIn()) ? 0 : 8;
        // An original price of exactly 0.0 hides the view whatever the login state. Visibility 0
        // shows it and 8 removes it from the layout, and the text is set even when the view is
        // hidden.
        TextView priceView = this.priceView;
        priceView.setVisibility(priceVisibility);
        priceView.setText(PriceFormatter.format(product.getOriginalPriceRespectVat()));
        String finalPrice = PriceFormatter.format(product.getPriceRespectVat());
        this.finalPriceView.setText(finalPrice);
        // 4 makes the button invisible but keeps its space, so turning the wishlist setting off
        // does not move the other views.
        int wishlistVisibility = AppCache.getStartupSettings().getOverviewPage().isAddToWishlist() ? 0 : 4;
        ImageButton wishlistButton = this.wishlistButton;
        wishlistButton.setVisibility(wishlistVisibility);
        // adapter.clickListener must be set before binding, because its cartManager is read for
        // every product.
        ProductsListFragment listFragment = adapter.clickListener;
        long id = product.getId();
        // The filled icon marks products already in the wishlist; otherwise the outline icon is shown.
        if (listFragment.cartManager.isInWishlist(id)) {
            wishlistButton.setImageResource(LevelIcons.getLevelGlow());
        } else {
            wishlistButton.setImageResource(LevelIcons.getLevelBorder());
        }
        TextView productLabel = this.productLabel;
        TextView discountLabel = this.discountLabel;
        // Lookbook tiles hide both labels and also the extra image below.
        if (adapter.hasLocalLookbook) {
            discountLabel.setVisibility(8);
            productLabel.setVisibility(8);
        } else if (viewType == StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_2.viewType()) {
            // In the image-left layout each label has one role: this one shows the sale
            // percentage, with 0.0 passed to isSale, and productLabel shows the product label name
            // in its colour.
            discountLabel.setVisibility(AppCache.getStartupSettings().getOverviewPage().isShowSaleLabel() && product.isSale(0.0) ? 0 : 8);
            discountLabel.setText(PriceFormatter.formatPercentage(product.getDiscountPercentage()));
            productLabel.setVisibility(product.getProductLabelName() != null && !product.getProductLabelName().trim().isEmpty() ? 0 : 8);
            productLabel.setText(product.getProductLabelName());
            productLabel.setBackgroundColor(product.getProductLabelColorInt(productLabel.getContext()));
        } else {
            // The first label shows the product label when there is one, otherwise the sale label.
            discountLabel.setVisibility(product.getProductLabelName() != null && !product.getProductLabelName().trim().isEmpty() ? 0 : 8);
            // When the product has no label, this text and colour are replaced by the sale values
            // below.
            discountLabel.setText(product.getProductLabelName());
            discountLabel.setBackgroundColor(product.getProductLabelColorInt(discountLabel.getContext()));
            if (product.getProductLabelName() != null && !product.getProductLabelName().trim().isEmpty()) {
                // isSale receives 15.0 for every view type except OVERVIEW_2_ROW_6, which passes
                // 0.0.
                productLabel.setVisibility(AppCache.getStartupSettings().getOverviewPage().isShowSaleLabel() && product.isSale(viewType
                        != StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_6.viewType() ? 15.0
                        : 0.0) ? 0 : 8);
                productLabel.setText(PriceFormatter.formatPercentage(product.getDiscountPercentage()));
                productLabel.setBackgroundColor(StoreConfig.getSaleLabelColor(productLabel.getContext()));
            } else {
                // This replaces the visibility just set from the empty label, so discountLabel
                // follows the same isSale rule, and productLabel is removed from the layout.
                discountLabel.setVisibility(AppCache.getStartupSettings().getOverviewPage().isShowSaleLabel() && product.isSale(viewType
                        != StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_6.viewType() ? 15.0
                        : 0.0) ? 0 : 8);
                discountLabel.setText(PriceFormatter.formatPercentage(product.getDiscountPercentage()));
                discountLabel.setBackgroundColor(StoreConfig.getSaleLabelColor(discountLabel.getContext()));
                productLabel.setVisibility(8);
            }
        }
        ImageView extraImageView = this.extraImageView;
        // The extra image needs an adapter without a local lookbook and extra data whose data1,
        // once trimmed, is not empty; data1 is the URL loaded into extraImageView.
        if (!adapter.hasLocalLookbook && product.getExtraData() != null && product.getExtraData().getData1() != null
                && !product.getExtraData().getData1().trim().isEmpty()) {
            extraImageView.setVisibility(0);
            com.bumptech.glide.c_2.c(extraImageView.getContext()).t(product.getExtraData().getData1())
                    .M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b)).P(extraImageView);
            return;
        }
        extraImageView.setVisibility(8);
    }
}
