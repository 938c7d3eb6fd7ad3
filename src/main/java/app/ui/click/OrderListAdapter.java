/*
 * Shows a customer's orders as one flat list in which HeaderItem entries act as date headings
 * between OrderSummary rows. c reports 0 for a header and 1 for an order, and both k and i branch
 * on that value to build and fill a SectionHolder or an OrderViewHolder. Order rows show the
 * formatted total and the order number after a label.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import A0.M_2;
import A0.p0_2;


import app.content.PriceFormatter;

import app.customer.OrderSummary;

import app.checkout.OrderListFragment;

import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.app.model.HeaderItem;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

public final class OrderListAdapter extends M_2 {
    public OrderListFragment listener;
    public ArrayList items;

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int position) {
        // Headers hash only their date; orders hash their id, order number and date added
        // together.
        return c(position) == 0 ? (long) Objects.hash(new Object[]{((HeaderItem) this.items.get(position)).getHeaderDate()}) : (long) Objects.hash(new Object[]{((OrderSummary) this.items.get(position)).getId(), ((OrderSummary) this.items.get(position)).getOrderNumber(), ((OrderSummary) this.items.get(position)).getDateAdd()});
    }

    @Override
    public final int c(int position) {
        if (this.items.get(position) instanceof HeaderItem) {
            return 0;
        }
        // Any other element type gives -1, for which k returns null and i leaves the holder
        // untouched.
        return this.items.get(position) instanceof OrderSummary ? 1 : -1;
    }

    @Override
    public final void i(p0_2 viewHolder, int position) {
        int viewType = c(position);
        if (viewType == 0) {
            SectionHolder sectionHolder = (SectionHolder) viewHolder;
            sectionHolder.labelText.setText(((HeaderItem) sectionHolder.adapter.items.get(position)).getHeaderDate());
        } else if (viewType == 1) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
            OrderListAdapter orderListAdapter = orderViewHolder.adapter;
            orderViewHolder.totalText.setText(PriceFormatter.format(((OrderSummary) orderListAdapter.items.get(position)).getTotal()));
            // The label text, ": " and the order number are passed to ErrorLogger.join to form the
            // line.
            orderViewHolder.orderNumberText.setText(ErrorLogger.join(ResourceStrings.getText(2131886624), ": ", ((OrderSummary) orderListAdapter.items.get(position)).getOrderNumber()));
        }
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new SectionHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558552, viewGroup, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new OrderViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558551, viewGroup, false));
    }
}
