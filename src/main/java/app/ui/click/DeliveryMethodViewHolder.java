/*
 * Row holder for a delivery method that has options. Besides the select marker, name, description
 * and cost views that DeliveryMethodAdapter fills, it owns a nested vertical list backed by its
 * own OptionsAdapter, whose items the parent adapter clears and refills on each bind. Taps on the
 * select area go to MultiClickListener with mode 6 and this holder, and the options adapter's
 * listener is a ClickCallback with mode 8 and this holder.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.DensityUtils;
import app.layout.DividerDecoration;
import A0.p0_2;

import callbacks.ClickCallback;

import app.font.FontLoader;
import app.font.FontWeight;

import app.listeners.MultiClickListener;

import nl.ixlevik.ixlevik.R;

import java.util.ArrayList;

public final class DeliveryMethodViewHolder extends p0_2
{
    public final ImageButton selectButton;
    public final OptionsAdapter optionsAdapter;
    public final DeliveryMethodAdapter adapter;
    public final TextView descriptionText;
    public final TextView costText;
    public final TextView nameText;
    public final LinearLayout optionsContainer;

    public DeliveryMethodViewHolder(DeliveryMethodAdapter adapter, View view)
    {
        super(view);

        this.adapter = adapter;

        LinearLayout selectContainer = view.findViewById(R.id.container_select);
        this.selectButton = view.findViewById(R.id.button_select);
        this.nameText = view.findViewById(R.id.name);
        this.descriptionText = view.findViewById(R.id.text_description);
        this.costText = view.findViewById(R.id.text_cost);
        this.optionsContainer = view.findViewById(R.id.options_container);
        RecyclerView listCategoryOptions = view.findViewById(R.id.list_options);

        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.descriptionText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.costText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Created empty here because onBindViewHolder clears and refills this same list instead of
        // assigning a new one, so it must never be null.
        this.optionsAdapter = new OptionsAdapter();
        this.optionsAdapter.items = new ArrayList<>();
        this.optionsAdapter.setHasStableIds(true);

        listCategoryOptions.setAdapter(this.optionsAdapter);
        // With no item animator, option rows change without animations when the list is refilled.
        listCategoryOptions.setItemAnimator(null);
        listCategoryOptions.setLayoutManager(new LinearLayoutManager(listCategoryOptions.getContext(), RecyclerView.VERTICAL, false));

        Context context = listCategoryOptions.getContext();
        float size = DensityUtils.dpToPx(4);

        // Both spacing values passed to the divider are 4dp, converted to pixels for the current
        // screen density.
        listCategoryOptions.addItemDecoration(new DividerDecoration(context, 0, size, DensityUtils.dpToPx(4)));

        this.optionsAdapter.listener = new ClickCallback(8, this);

        selectContainer.setOnClickListener(new MultiClickListener(6, this));
    }
}
