/*
 * Shows each tax line of a purchase order as a rate label and a formatted amount in TaxViewHolder
 * rows.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.content.PriceFormatter;
import app.model.checkout.PurchaseOrder;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

public final class TaxAdapter extends A0.M_2 {
    public final ArrayList taxLines;

    public TaxAdapter(ArrayList arrayList) {
        this.taxLines = arrayList;
    }

    @Override
    public final int a() {
        // A null list counts as zero rows.
        return this.taxLines == null ? 0 : this.taxLines.size();
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        TaxViewHolder taxViewHolder = (TaxViewHolder) viewHolder;
        PurchaseOrder.TaxAmount taxAmount = (PurchaseOrder.TaxAmount) taxViewHolder.adapter.taxLines.get(i);
        // The rate is a fraction made into whole percent by multiplying by 100 and truncating,
        // formatted in PriceFormatter's locale. For example, 0.21 gives "21% " plus the VAT
        // string, and 0.055 gives "5%".
        taxViewHolder.rateText.setText(String.format(PriceFormatter.getLocale(), "%d%% %s", Integer.valueOf((int) (taxAmount.getTaxRate() * 100.0d)), ResourceStrings.getText(R.string.vat)));
        taxViewHolder.amountText.setText(PriceFormatter.format(taxAmount.getTaxAmount()));
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        return new TaxViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_taxitem, viewGroup, false));
    }

    @Override
    public final long b(int i) {
        // The id combines rate and amount, so lines with equal rate and amount share an id.
        return Objects.hash(((PurchaseOrder.TaxAmount) this.taxLines.get(i)).getTaxRate(), ((PurchaseOrder.TaxAmount) this.taxLines.get(i)).getTaxAmount());
    }
}
