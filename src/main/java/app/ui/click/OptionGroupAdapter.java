/*
 * Lists payment methods, tracks which one is chosen, and sends a payment request to a
 * PaymentFragment whenever an option is toggled. Methods without options bind as single rows (type
 * 1, OptionViewHolder). Methods with options bind as sections (type 0, SectionViewHolder) whose
 * inner OptionAdapter2 is refilled on each bind. selectPosition and clearSelection write
 * selectedPosition, and binding reads it to pick the badge or banner icon.
 */
package app.ui.click;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.checkout.PaymentFragment;
import app.content.LevelIcons;
import m0.M_2;
import app.model.checkout.PaymentSummary;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class OptionGroupAdapter extends A0.M_2 {
    public M_2 host;
    /**
     * A null list counts as zero rows in a(), but clearSelection iterates it and needs it set.
     */
    public ArrayList<PaymentSummary.PaymentMethod> items;
    /**
     * Index into items of the chosen method, or -1 for none.
     */
    public int selectedPosition;
    /**
     * Supplies the purchase order id and identifier for onOptionToggled's request, so it must be
     * set before any option is toggled.
     */
    public PaymentFragment presenter;

    /**
     * z says whether the option at method index i is now on. The payload is stored under its key,
     * or the key is removed, before selection moves, so the request carries the updated map and
     * all-selected flag. Example: with selectedPosition 2 and an option of method 0 switched on,
     * method 0 gains the key and becomes selected. Method 2 is deselected and its options are
     * reset.
     */
    public static void onOptionToggled(OptionGroupAdapter optionGroupAdapter, PaymentSummary.PaymentMethod.PaymentMethodOption paymentMethodOption, int i, boolean z) {
        PaymentSummary.PaymentMethod paymentMethod = (PaymentSummary.PaymentMethod) optionGroupAdapter.items.get(i);
        if (z) {
            paymentMethod.getSelectedOptions().put(paymentMethodOption.getKey(), paymentMethodOption.getPayload());
        } else {
            paymentMethod.getSelectedOptions().remove(paymentMethodOption.getKey());
        }
        optionGroupAdapter.selectPosition(optionGroupAdapter.selectedPosition, i);
        String providerId = paymentMethod.getProviderId();
        String methodId = paymentMethod.getMethodId();
        boolean isAllOptionsSelected = paymentMethod.isAllOptionsSelected();
        HashMap<String, String> selectedOptions = paymentMethod.getSelectedOptions();
        PaymentFragment paymentFragment = optionGroupAdapter.presenter;
        Context context = paymentFragment.getContext();
        String str = paymentFragment.purchaseOrderId;
        String str2 = paymentFragment.purchaseOrderIdentifier;
        paymentFragment.sendPaymentRequest(context, str, str2, providerId, methodId, isAllOptionsSelected, selectedOptions);
    }

    @Override
    public final int a() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final int c(int i) {
        // Type 1 when the options list is null or empty, otherwise type 0.
        return (((PaymentSummary.PaymentMethod) this.items.get(i)).getOptions() == null || ((PaymentSummary.PaymentMethod) this.items.get(i)).getOptions().isEmpty()) ? 1 : 0;
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        int itemViewType = c(i);
        P0.l_2 diskCacheStrategy = P0.l_2.b;
        if (itemViewType == 0) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
            OptionGroupAdapter optionGroupAdapter = sectionViewHolder.adapter;
            PaymentSummary.PaymentMethod paymentMethod = (PaymentSummary.PaymentMethod) optionGroupAdapter.items.get(i);
            // The selected row shows the level badge tinted with the store's main colour, and
            // other rows show the banner tinted black10percent. SRC_ATOP lays the tint only over
            // the icon's own pixels.
            boolean z = i == optionGroupAdapter.selectedPosition;
            ImageButton imageButton = sectionViewHolder.toggleButton;
            if (z) {
                imageButton.setImageResource(LevelIcons.getLevelBadge());
                imageButton.setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(imageButton.getContext())));
                imageButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            } else {
                imageButton.setImageResource(LevelIcons.getLevelBanner());
                imageButton.setImageTintList(ColorStateList.valueOf(imageButton.getContext().getColor(R.color.black10percent)));
                imageButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            }
            sectionViewHolder.titleText.setText(paymentMethod.getName());
            ArrayList<PaymentSummary.PaymentMethod.PaymentMethodOption> options = paymentMethod.getOptions();
            OptionAdapter2 optionAdapter2 = sectionViewHolder.innerAdapter;
            // Cleared before refilling, so a section never keeps a previous method's options.
            optionAdapter2.items.clear();
            optionAdapter2.items.addAll(options);
            optionAdapter2.d();
            ImageView imageView = sectionViewHolder.iconView;
            com.bumptech.glide.c_2.c(imageView.getContext()).t(paymentMethod.getIcon()).M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(diskCacheStrategy)).P(imageView);
            return;
        }
        if (itemViewType != 1) {
            return;
        }
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        OptionGroupAdapter optionGroupAdapter2 = optionViewHolder.adapter;
        PaymentSummary.PaymentMethod paymentMethod2 = (PaymentSummary.PaymentMethod) optionGroupAdapter2.items.get(i);
        boolean z2 = i == optionGroupAdapter2.selectedPosition;
        ImageButton imageButton2 = optionViewHolder.actionButton;
        if (z2) {
            imageButton2.setImageResource(LevelIcons.getLevelBadge());
            imageButton2.setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(imageButton2.getContext())));
            imageButton2.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        } else {
            imageButton2.setImageResource(LevelIcons.getLevelBanner());
            imageButton2.setImageTintList(ColorStateList.valueOf(imageButton2.getContext().getColor(R.color.black10percent)));
            imageButton2.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        String name = paymentMethod2.getName();
        TextView textView = optionViewHolder.titleText;
        textView.setText(name);
        ImageView imageView2 = optionViewHolder.iconView;
        com.bumptech.glide.c_2.c(imageView2.getContext()).t(paymentMethod2.getIcon()).M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(diskCacheStrategy)).P(imageView2);
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        // Any type other than 0 or 1 yields null, though c(int) returns only those two.
        if (i == 0) {
            return new SectionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_optionwithinnerlist, viewGroup, false));
        }
        if (i != 1) {
            return null;
        }
        return new OptionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_optionitem, viewGroup, false));
    }

    @Override
    public final void p(A0.p0_2 viewHolder) {
        if (viewHolder instanceof SectionViewHolder) {
            com.bumptech.glide.c_2.c(((SectionViewHolder) viewHolder).iconView.getContext()).p(((SectionViewHolder) viewHolder).iconView);
        } else if (viewHolder instanceof OptionViewHolder) {
            com.bumptech.glide.c_2.c(((OptionViewHolder) viewHolder).iconView.getContext()).p(((OptionViewHolder) viewHolder).iconView);
        }
    }

    @Override
    public final long b(int i) {
        // The id combines provider id and method id, so two methods sharing both get equal ids.
        return Objects.hash(((PaymentSummary.PaymentMethod) this.items.get(i)).getProviderId(), ((PaymentSummary.PaymentMethod) this.items.get(i)).getMethodId());
    }

    public final PaymentSummary.PaymentMethod getSelectedItem() {
        // Returns null for -1 or for a null or empty list. Otherwise selectedPosition must be a
        // valid index.
        if (this.selectedPosition != -1) {
            ArrayList arrayList = this.items;
            if (arrayList != null && !arrayList.isEmpty()) {
                return (PaymentSummary.PaymentMethod) this.items.get(this.selectedPosition);
            }
        }
        return null;
    }

    public final void clearSelection() {
        this.selectedPosition = -1;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            PaymentSummary.PaymentMethod paymentMethod = (PaymentSummary.PaymentMethod) it.next();
            paymentMethod.setSelected(false);
            paymentMethod.resetSelectedOptions();
        }
        d();
    }

    /**
     * i is the previous position and i2 the new one. The old item is reset only when it exists and
     * differs, so reselecting keeps its options. Example: (2, 0) passes 2 then 0 to e, while (0,
     * 0) passes 0 once.
     */
    public final void selectPosition(int i, int i2) {
        this.selectedPosition = i2;
        ((PaymentSummary.PaymentMethod) this.items.get(i2)).setSelected(true);
        if (i != -1 && i != i2) {
            ((PaymentSummary.PaymentMethod) this.items.get(i)).setSelected(false);
            ((PaymentSummary.PaymentMethod) this.items.get(i)).resetSelectedOptions();
            e(i);
        }
        e(i2);
    }
}
