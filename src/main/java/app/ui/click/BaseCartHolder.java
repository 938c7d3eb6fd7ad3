/*
 * Sets up and fills one cart row. The constructor looks up the row's views, sets the remove
 * button's icon, applies the cart-page image ratio from startup settings to the image, sets
 * regular fonts, fills an optional notice line and attaches ItemClickListener kind 4 to the remove
 * button. bind(position) then reads the CartItem at that position from the adapter's items list
 * and fills the image, name and brand. Subclasses inherit both, and the adapter field ties each
 * holder back to its CartAdapter.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.LevelIcons;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.image.ImageScaleTarget;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public abstract class BaseCartHolder extends A0.p0_2 {

    public final CartAdapter adapter;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView brandView;

    public BaseCartHolder(CartAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ImageButton removeButton = itemView.findViewById(R.id.btn_remove);
        imageView = itemView.findViewById(R.id.img_item);
        nameView = itemView.findViewById(R.id.text_name);
        brandView = itemView.findViewById(R.id.text_brand);
        TextView noticeText = itemView.findViewById(R.id.text_notice);
        ConstraintLayout cartItemContainer = itemView.findViewById(R.id.constraint_item);

        removeButton.setImageResource(LevelIcons.getLevelIcon());

        C.n_2 constraintSet = new C.n_2();
        constraintSet.c(cartItemContainer);
        // The formatted ratio from the cart-page settings is passed for R.id.img_item on a
        // constraint set that is read from and then applied to cartItemContainer.
        String ratio = AppCache.getStartupSettings().getCartPage().getImageRatioFormatted();
        constraintSet.l(R.id.img_item, ratio);
        constraintSet.a(cartItemContainer);

        nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        brandView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        noticeText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // The notice is visible only when the additional_costs_cart string is non-empty; an empty
        // string leaves it GONE.
        noticeText.setVisibility(!ResourceStrings.getText(R.string.additional_costs_cart)
                .isEmpty() ? View.VISIBLE : View.GONE);
        // Tokens are replaced in turn: <name> with TEXT1, <price> with 100, <currency> with the
        // store currency and <tax> with 10. Tokens absent from the string are left alone.
        noticeText.setText(
                ResourceStrings.getText(R.string.additional_costs_cart)
                        .replace("<name>", "TEXT1")
                        .replace("<price>",
                                "100")
                        .replace("<currency>", StoreConfig.getCurrencyValue())
                        .replace("<tax>", "10")
        );
        
        removeButton.setOnClickListener(new ItemClickListener(this, 4));
    }

    public void bind(int position){
        // The element is cast to CartItem, so adapter.items must hold a CartItem at every position
        // bound here.
        CartItem item = (CartItem) adapter.items.get(position);

        String transitionName = UrlUtils.toTransitionName(item.getImgUrl());
        imageView.setTransitionName(transitionName);

        // The image URL comes from CartAdapter.getItemImageUrl, and ImageLoadCallback kind 2
        // reports back to the adapter's CartFragment for this position.
        com.bumptech.glide.k_2 requestBuilder = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(imageView.getContext())
                .t(CartAdapter.getItemImageUrl(adapter, position))
                .j())
                .M_3((f1.f_2) ((f1.f_2) new f1.f_2().h())
                        .g(P0.l_2.b))
                .R(new ImageLoadCallback(this, position, 2));

        // The scale type is derived from the cart-page image resizing setting.
        requestBuilder.Q(new ImageScaleTarget(imageView, StartupConfig.StyleSettings2.convertImageResizingToScaleType(
                AppCache.getStartupSettings().getCartPage().getImageResizing())), requestBuilder);

        nameView.setText(item.getName());
        // The brand shows only when the cart page enables it and the brand is non-null and not
        // blank. A brand of "  " trims to empty and is hidden.
        if (AppCache.getStartupSettings().getCartPage().isShowBrandName()
                && item.getBrand() != null
                && !item.getBrand().trim().isEmpty()) {
            brandView.setText(item.getBrand());
            brandView.setVisibility(View.VISIBLE);
        } else {
            brandView.setVisibility(View.GONE);
        }
    }


}
