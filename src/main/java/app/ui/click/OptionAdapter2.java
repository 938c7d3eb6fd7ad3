/*
 * Lists payment method options and picks one of three row layouts from each option's type: input,
 * select (shared by SELECTBOX and DATE) and checkbox. c() maps type to view type, k() inflates the
 * matching holder, and i() casts to that holder and calls bindLabel. Those three methods must
 * therefore keep the same numbers.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import nl.ixlevik.ixlevik.R;
import app.model.checkout.PaymentSummary;

import java.util.ArrayList;
import java.util.Objects;

public final class OptionAdapter2 extends A0.M_2 {
    public final ArrayList items = new ArrayList();
    public SectionHolder2 listener;

    @Override 
    public int a() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override 
    public long b(int i) {
        // The id hashes the key, the type name from type().type(), the name and the label. Two
        // options equal in all four share an id, and getType() must not return null here.
        return Objects.hash(((PaymentSummary.PaymentMethod.PaymentMethodOption) this.items.get(i)).getKey(), ((PaymentSummary.PaymentMethod.PaymentMethodOption) this.items.get(i)).getType().type(), ((PaymentSummary.PaymentMethod.PaymentMethodOption) this.items.get(i)).getName(), ((PaymentSummary.PaymentMethod.PaymentMethodOption) this.items.get(i)).getLabel());
    }

    @Override 
    public int c(int i) {
        // Any type outside the four listed gets -1; k() then returns null and i() binds nothing.
        switch (((PaymentSummary.PaymentMethod.PaymentMethodOption) this.items.get(i)).getType()) {
            case INPUT:
                return 1;
            case SELECTBOX:
            case DATE:
                return 2;
            case CHECK:
                return 3;
            default:
                return -1;
        }
    }

    @Override 
    public void i(A0.p0_2 viewHolder, int i) {
        int itemViewType = c(i);
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                if (itemViewType != 3) {
                    return;
                }
                ((CheckboxOptionViewHolder) viewHolder).bindLabel(i);
                return;
            }
            ((SelectOptionViewHolder) viewHolder).bindLabel(i);
            return;
        }
        ((InputOptionViewHolder) viewHolder).bindLabel(i);
    }

    @Override 
    public A0.p0_2 k(ViewGroup viewGroup, int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return new CheckboxOptionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_type_checkbox, viewGroup, false));
            }
            return new SelectOptionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_type_select, viewGroup, false));
        }
        return new InputOptionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_type_input, viewGroup, false));
    }
}
