/*
 * Binds product variants as dropdown cards, each with a title, an optional thumbnail and optional
 * original and current prices. Which parts show depends on the product-page settings cached in
 * AppCache and on store and login state. Colours depend on each variant's own active and selected
 * flags.
 */
package app.ui.click;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.checkout.AttributeFragment;
import app.content.PriceFormatter;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class VariantAdapter extends A0.M_2 {
    /**
     * A raw list of ProductOption. A null list counts as zero rows in a().
     */
    public ArrayList variants;
    public AttributeFragment listener;
    public int selectedPosition;

    @Override
    public final int a() {
        return this.variants == null ? 0 : this.variants.size();
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        final VariantAdapter adapter = cardViewHolder.adapter;
        final ProductOption variant = (ProductOption) adapter.variants.get(i);
        // Shows the title alone when the description is null, otherwise title and description
        // joined with a space through ErrorLogger.join.
        cardViewHolder.titleText.setText(variant.getDescription() == null ? variant.getTitle() : ErrorLogger.join(variant.getTitle(), " ", variant.getDescription()));
        Uri uri;
        // The thumbnail shows only if the setting is on, the variant has a product variant with an
        // image, and that image's getImgT() parses to a non-null Uri. uri is assigned inside the
        // condition, so parsing runs only after the earlier checks pass. Any failed check hides
        // the view with GONE.
        if (AppCache.getStartupSettings().getProductPage().isShowVariantImagesInDropdown() && variant.getProductVariant() != null && variant.getProductVariant().getImage() != null && (uri = UrlUtils.parseUri(variant.getProductVariant().getImage().getImgT())) != null) {
            cardViewHolder.imageView.setVisibility(0);
            com.bumptech.glide.c_2.c(cardViewHolder.imageView.getContext()).s(uri).M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b)).P(cardViewHolder.imageView);
        } else {
            cardViewHolder.imageView.setVisibility(8);
        }
        if (AppCache.getStartupSettings().getProductPage().isShowVariantPricesInDropdown() && variant.getProductVariant() != null) {
            cardViewHolder.descriptionText.setVisibility(0);
            cardViewHolder.valueText.setVisibility(0);
            TextView textView = cardViewHolder.descriptionText;
            // The original price is hidden when it is 0.0, or when
            // StoreConfig.isRegisteredUsersExclVat() holds and the user is not logged in. The
            // current price in valueText still shows.
            textView.setVisibility(variant.getProductVariant().getOriginalPriceRespectVat() == 0.0d || (StoreConfig.isRegisteredUsersExclVat() && !PreferenceStore.isLoggedIn()) ? 8 : 0);
            cardViewHolder.descriptionText.setText(PriceFormatter.format(variant.getProductVariant().getOriginalPriceRespectVat()));
            cardViewHolder.valueText.setText(PriceFormatter.format(variant.getProductVariant().getPriceRespectVat()));
        } else {
            cardViewHolder.descriptionText.setVisibility(8);
            cardViewHolder.valueText.setVisibility(8);
        }
        View view = cardViewHolder.container;
        // Active and selected uses the main colour with white text and border. Active but
        // unselected uses whiteLowOpacity with white70 text and the original-price colour.
        // Inactive uses white50. These three branches cover every flag combination, so each bind
        // overwrites the colours a card had before.
        if (variant.isActive() && variant.isSelected()) {
            view.setBackgroundColor(StoreConfig.getMainColor(cardViewHolder.container.getContext()));
            cardViewHolder.titleText.setTextColor(cardViewHolder.titleText.getContext().getColor(R.color.white));
            cardViewHolder.descriptionText.setTextColor(cardViewHolder.descriptionText.getContext().getColor(R.color.white));
            cardViewHolder.valueText.setTextColor(cardViewHolder.valueText.getContext().getColor(R.color.white));
            // mutate() gives this view its own drawable state, so changing the stroke does not
            // alter other views built from the same background.
            GradientDrawable gradientDrawable = (GradientDrawable) cardViewHolder.descriptionText.getBackground().mutate();
            // The border width comes from the border_size dimension in pixels, truncated to int.
            int dimension = (int) cardViewHolder.descriptionText.getResources().getDimension(R.dimen.border_size);
            gradientDrawable.setStroke(dimension, cardViewHolder.descriptionText.getContext().getColor(R.color.white));
        } else if (variant.isActive() && !variant.isSelected()) {
            view.setBackgroundColor(cardViewHolder.container.getContext().getColor(R.color.whiteLowOpacity));
            cardViewHolder.titleText.setTextColor(cardViewHolder.titleText.getContext().getColor(R.color.white70));
            cardViewHolder.descriptionText.setTextColor(StoreConfig.getOriginalPriceTextColor(cardViewHolder.descriptionText.getContext()));
            cardViewHolder.valueText.setTextColor(cardViewHolder.valueText.getContext().getColor(R.color.white70));
            GradientDrawable gradientDrawable2 = (GradientDrawable) cardViewHolder.descriptionText.getBackground().mutate();
            int dimension2 = (int) cardViewHolder.descriptionText.getResources().getDimension(R.dimen.border_size);
            gradientDrawable2.setStroke(dimension2, StoreConfig.getOriginalPriceTextColor(cardViewHolder.descriptionText.getContext()));
        } else if (!variant.isActive()) {
            view.setBackgroundColor(cardViewHolder.container.getContext().getColor(R.color.whiteLowOpacity));
            cardViewHolder.titleText.setTextColor(cardViewHolder.titleText.getContext().getColor(R.color.white50));
            cardViewHolder.descriptionText.setTextColor(cardViewHolder.descriptionText.getContext().getColor(R.color.white50));
            cardViewHolder.valueText.setTextColor(cardViewHolder.valueText.getContext().getColor(R.color.white50));
            GradientDrawable gradientDrawable3 = (GradientDrawable) cardViewHolder.descriptionText.getBackground().mutate();
            int dimension3 = (int) cardViewHolder.descriptionText.getResources().getDimension(R.dimen.border_size);
            gradientDrawable3.setStroke(dimension3, cardViewHolder.descriptionText.getContext().getColor(R.color.white50));
        }
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        return new CardViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_dropdownlistitem, viewGroup, false));
    }

    @Override
    public final void p(A0.p0_2 viewHolder) {
        com.bumptech.glide.c_2.c(((CardViewHolder) viewHolder).imageView.getContext()).p(((CardViewHolder) viewHolder).imageView);
    }

    @Override
    public final long b(int i) {
        // The id comes from the variant's id alone.
        return Objects.hash(((ProductOption) this.variants.get(i)).getId());
    }
}
