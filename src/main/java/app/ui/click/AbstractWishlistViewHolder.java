/*
 * Holds the views of one wishlist row and fills them from the adapter's product list. The
 * constructor looks up each view once and styles it with fonts, colors and the image ratio from
 * the startup settings. It also attaches separate click listeners to the whole row and to the
 * delete button. bind then fills the views for one position. Because a holder is reused for other
 * rows, bind sets the visibility of the brand and original-price views on every call, not only
 * when they should appear.
 */
package app.ui.click;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.font.FontWeight;
import app.font.FontLoader;
import app.image.ImageScaleTarget;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public abstract class AbstractWishlistViewHolder extends A0.p0_2 {
    public final WishlistAdapter adapter;
    public final TextView brandView;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView nameView;
    public final TextView originalPriceView;
    public final TextView priceView;

    public AbstractWishlistViewHolder(WishlistAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.image = (ImageView) view.findViewById(R.id.imageView);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.content);
        this.nameView = (TextView) view.findViewById(R.id.nameView);
        this.brandView = (TextView) view.findViewById(R.id.brand);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.deleteButton);
        this.container = (ConstraintLayout) view.findViewById(R.id.container);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.priceLayout);
        this.originalPriceView = (TextView) view.findViewById(R.id.originalPriceView);
        this.priceView = (TextView) view.findViewById(R.id.priceView);
        // The delete button's icon comes from LevelIcons rather than from the layout file.
        imageButton.setImageResource(LevelIcons.getLevelIcon());
        C.n_2 constraintSet = new C.n_2();
        constraintSet.c(constraintLayout);
        // The ratio is read only here, in the constructor, so a changed wishlist setting reaches
        // only holders created afterwards.
        constraintSet.l(R.id.imageView, AppCache.getStartupSettings().getWishlistPage().getImageRatioFormatted());
        constraintSet.a(constraintLayout);
        // The text color here and the border stroke on the next line both use the original-price
        // color. mutate() gives this view its own copy of the background drawable, so changing the
        // stroke does not alter other views that share the same drawable resource.
        this.originalPriceView.setTextColor(StoreConfig.getOriginalPriceTextColor(this.originalPriceView.getContext()));
        ((GradientDrawable) this.originalPriceView.getBackground().mutate()).setStroke((int) this.originalPriceView.getResources().getDimension(R.dimen.original_price_border_width), StoreConfig.getOriginalPriceTextColor(this.originalPriceView.getContext()));
        this.nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.brandView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.originalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        view.setOnClickListener(new ActionClickListener(this, 3, view));
        imageButton.setOnClickListener(new ItemClickListener(this, 7));
    }

    /**
     * Reads the product at position i from the adapter's items, so i must be a valid index into
     * that list when bind is called.
     */
    public void bind(int i) {
        WishlistAdapter wishlistAdapter = this.adapter;
        Product product = (Product) wishlistAdapter.items.get(i);
        ImageView imageView = this.image;
        // The transition name is derived from the full image URL, while the request below loads
        // the small image URL.
        imageView.setTransitionName(UrlUtils.toTransitionName(product.getImgUrl()));
        // Glide loads the small image, and the load callback is given this holder and position i.
        com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(imageView.getContext()).t(((Product) wishlistAdapter.items.get(i)).getImgUrlSmall()).j()).M_3((f1.f_2) ((f1.f_2) new f1.f_2().h()).g(P0.l_2.b)).R(new ImageLoadCallback(this, i, 3));
        request.Q(new ImageScaleTarget(imageView, StartupConfig.StyleSettings2.convertImageResizingToScaleType(AppCache.getStartupSettings().getWishlistPage().getImageResizing())), request);
        this.nameView.setText(product.getName());
        // The brand appears only when the setting is on and the brand has visible text, so a brand
        // of "  " trims to empty and is hidden. Visibility 8 is GONE, so the hidden view also
        // gives up its space.
        if (AppCache.getStartupSettings().getWishlistPage().isShowBrandName() && product.getBrand() != null && !product.getBrand().trim().isEmpty()) {
            this.brandView.setText(product.getBrand());
            this.brandView.setVisibility(0);
        } else {
            this.brandView.setVisibility(8);
        }
        // For example, an original price of 0.0 hides the view. A non-zero price is still hidden
        // when the store shows prices excluding VAT to registered users and nobody is logged in.
        boolean z = product.getOriginalPriceRespectVat() != 0.0d && (!StoreConfig.isRegisteredUsersExclVat() || PreferenceStore.isLoggedIn());
        this.originalPriceView.setVisibility(z ? 0 : 8);
        this.originalPriceView.setText(PriceFormatter.format(product.getOriginalPriceRespectVat()));
        String c = PriceFormatter.format(product.getPriceRespectVat());
        this.priceView.setText(c);
        if (StoreConfig.getWishlistPageLayout() == StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_8) {
            // layout mode 2 hides the original price and the container
            TextView textView = this.originalPriceView;
            // In any other layout mode, the visibility computed above is kept.
            textView.setVisibility(wishlistAdapter.layoutMode != 2 ? textView.getVisibility() : 8);
            ConstraintLayout constraintLayout = this.container;
            // Visibility 4 is INVISIBLE, so the hidden container still takes up its space in the
            // row.
            constraintLayout.setVisibility(wishlistAdapter.layoutMode == 2 ? 4 : 0);
        }
    }
}
