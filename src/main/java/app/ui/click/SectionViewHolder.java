/*
 * Holds one section row for OptionGroupAdapter: a header with a title, an icon and a toggle
 * button, plus a nested list driven by its own OptionAdapter2. The constructor sets up the nested
 * RecyclerView with a vertical LinearLayoutManager and no item animator. It gives the inner
 * adapter a SectionHolder2 that points back to this holder, which is how AddressSelectionCallback
 * reaches the section. It puts a MultiClickListener with code 16 on the header layout.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import app.listeners.MultiClickListener;

public final class SectionViewHolder extends p0_2 {
    public final OptionGroupAdapter adapter;

    public final ImageButton toggleButton;

    public final TextView titleText;

    public final ImageView iconView;

    public final RecyclerView optionsList;

    public final OptionAdapter2 innerAdapter;

    public SectionViewHolder(OptionGroupAdapter optionGroupAdapter, View view) {
        super(view);
        this.adapter = optionGroupAdapter;
        LinearLayout headerLayout = (LinearLayout) view.findViewById(2131362592);
        this.toggleButton = (ImageButton) view.findViewById(2131361979);
        this.titleText = (TextView) view.findViewById(2131362910);
        this.iconView = (ImageView) view.findViewById(2131362300);
        this.optionsList = (RecyclerView) view.findViewById(2131362696);
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        OptionAdapter2 optionAdapter2 = new OptionAdapter2();
        this.innerAdapter = optionAdapter2;
        // r(true) is called on the inner adapter before it is attached to the list.
        optionAdapter2.r(true);
        this.optionsList.setAdapter(optionAdapter2);
        // With a null item animator, changes to the nested rows are applied without animation.
        this.optionsList.setItemAnimator(null);
        RecyclerView recyclerView = this.optionsList;
        recyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        this.innerAdapter.listener = new SectionHolder2(this);
        headerLayout.setOnClickListener(new MultiClickListener(16, this));
    }
}
