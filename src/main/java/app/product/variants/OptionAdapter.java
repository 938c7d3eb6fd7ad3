/*
 * Shows a row's option values as either text cells or square image cells, chosen by the compact
 * flag. VariantAdapter fills options, compact, clickListener and selectedPosition directly after
 * construction, so these must be set before the list first asks for items. The count, id and type
 * methods read only options and compact. The holder-creation method inflates the layout for the
 * type, and the bind method styles each cell from the option's active and selected state. When an
 * image holder is recycled, its pending Glide request is cleared.
 */
package app.product.variants;

import A0.M_2;
import A0.p0_2;

import W0.y_2;

import app.content.DensityUtils;
import app.image.ImageScaleTarget;
import app.glide.transform.ColorFilterTransformation;
import app.listeners.ClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

public final class OptionAdapter extends M_2 {

    /**
     * Holds ProductOption items, as the casts in the id and bind methods require; a null list
     * gives a count of 0.
     */
    public ArrayList options;
    public boolean compact;
    public ClickListener clickListener;
    /**
     * VariantAdapter sets this to the index of the first selected option, or -1 when none is
     * selected.
     */
    public int selectedPosition;

    @Override
    public final int a() {
        ArrayList items = this.options;
        return items == null ? 0 : items.size();
    }

    @Override
    public final long b(int position) {
        ProductOption option = (ProductOption) this.options.get(position);
        // Objects.hash of one value is 31 plus that value's hashCode, so equal option ids always
        // produce equal ids here.
        return Objects.hash(option.getId());
    }

    @Override
    public final int c(int position) {
        // The type depends only on compact, never on the position, so every cell in one list has
        // the same type.
        return compact ? 1 : 2;
    }

    @Override
    public final void i(p0_2 holder, int position) {
        int viewType = c(position);
        switch (viewType) {
            case 1: {
                OptionViewHolder viewHolder = (OptionViewHolder) holder;
                ProductOption option = (ProductOption) viewHolder.adapter.options.get(position);
                String title = option.getTitle();
                TextView titleView = viewHolder.title;
                titleView.setText(title);
                boolean active = option.isActive();
                RelativeLayout container = viewHolder.container;

                // Three exclusive styles follow, each ending in an early return: active and
                // selected, active but not selected, and inactive. Only one of them is ever
                // applied to a cell.
                if (active) {
                    container.setBackgroundColor(StoreConfig.getMainColor(container.getContext()));
                    if (option.isSelected()) {
                        titleView.setBackgroundColor(StoreConfig.getMainColor(titleView.getContext()));
                        titleView.setTextColor(-1);
                        return;
                    }
                    titleView.setBackgroundColor(StoreConfig.getBackgroundColor(titleView.getContext()));
                    titleView.setTextColor(-16777216);
                    return;
                }
                container.setBackgroundColor(-7829368);
                titleView.setBackgroundColor(StoreConfig.getBackgroundColor(titleView.getContext()));
                titleView.setTextColor(-7829368);
                return;
            }
            case 2: {
                ImageOptionViewHolder viewHolder = (ImageOptionViewHolder) holder;
                ProductOption option = (ProductOption) viewHolder.adapter.options.get(position);
                // Takes the variant's small image URL, or null when the option has no variant or
                // the variant has no image.
                String url = option.getProductVariant() != null && option.getProductVariant().getImage() != null
                        ? option.getProductVariant().getImage().getImgS() : null;

                ImageView image = viewHolder.image;
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(image.getContext()).load(url).dontTransform();
                Context context = image.getContext();
                boolean active = option.isActive();
                f1.a_2 requestOptions = (f1.f_2) ((f1.f_2) new f1.f_2().h()).g(P0.l_2.b);
                ArrayList transformations = new ArrayList();
                transformations.add(new W0.h());
                transformations.add(new y_2((int) context.getResources().getDimension(R.dimen.product_image_border)));
                // Inactive options are tinted gray
                if (!active) {
                    ColorFilterTransformation colorFilterTransformation = new ColorFilterTransformation(context.getColor(R.color.colorGray));
                    transformations.add(colorFilterTransformation);
                }

                // The transformation list is turned into an array and passed together with the
                // request options, and the loaded image is shown with FIT_CENTER scaling.
                RequestBuilder transformedBuilder = requestBuilder.apply((f1.f_2) requestOptions.I((N0.m_2[]) transformations.toArray(new N0.m_2[0])));
                transformedBuilder.into(new ImageScaleTarget(image, ImageView.ScaleType.FIT_CENTER));
                boolean stillActive = option.isActive();
                View container = viewHolder.container;
                // Only an option that is both active and selected gets the outlined background.
                // The drawable is mutated so that setting its stroke of 2.5 dp in the cart button
                // color does not change the shared bg_option drawable used by other cells.
                if (stillActive && option.isSelected()) {
                    GradientDrawable gradient = (GradientDrawable) container.getContext().getDrawable(R.drawable.bg_option).mutate();
                    int width = (int) DensityUtils.dpToPx(2.5F);
                    int color = StoreConfig.getCartButtonColor(container.getContext());
                    gradient.setStroke(width, color);
                    container.setBackground(gradient);
                    return;
                }

                // Clearing the background matters because holders are reused: a cell that was once
                // selected would otherwise keep its outline.
                container.setBackground(null);
                return;
            }
            default:
        }

    }

    @Override
    public final p0_2 k(ViewGroup parent, int viewType) {
        // Returns null for any type other than 1 or 2, but the type method only ever returns those
        // two values.
        p0_2 viewHolder = null;
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_option_text_item, parent, false);
                viewHolder = new OptionViewHolder(this, view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_option_image_item, parent, false);
                viewHolder = new ImageOptionViewHolder(this, view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public final void p(p0_2 holder) {
        if (holder instanceof ImageOptionViewHolder) {
            ImageOptionViewHolder viewHolder = (ImageOptionViewHolder) holder;
            ImageView image = viewHolder.image;
            // Clearing the image stops a slow load from showing up later in a holder that has been
            // reused for another option.
            Glide.with(image.getContext()).clear(image);
        }
    }
}
