package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import A0.M_2;
import A0.p0_2;
import app.checkout.AttributeFragment;
import app.checkout.CheckoutFragment;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.filtercache.AppCache;
import app.model.checkout.PurchaseOrder;

import m0.a_2;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists the available delivery methods and tracks which one is selected. selectedPosition is -1
 * when nothing is selected.
 */
public final class DeliveryMethodAdapter extends M_2
{
    public ArrayList items;
    public m0.M_2 fragmentManager;
    public int selectedPosition;
    public CheckoutFragment presenter;

    /**
     * Opens the picker for the first option that has no payload yet, meaning no value has been
     * chosen. If every option already has a payload, nothing is shown.
     */
    public static void showOptionDialog(DeliveryMethodAdapter adapter, PurchaseOrder.DeliveryMethod deliveryMethod)
    {
        for (PurchaseOrder.DeliveryMethod.DeliveryOption data : deliveryMethod.getOptions())
        {
            if (data.getPayload() == null)
            {
                ArrayList<ProductOption> productOptions = buildOptionItems(data);

                AttributeFragment optionSelectionDialog = AttributeFragment.newInstance(data.getLabel(), productOptions, false);

                optionSelectionDialog.viewModel = new OptionSelectionCallback(adapter, data, deliveryMethod);

                // Show the dialog fragment
                m0.M_2 fragmentManager = adapter.fragmentManager;
                fragmentManager.getClass();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                fragmentTransaction.f(0, optionSelectionDialog, AttributeFragment.class.getSimpleName(), 1);
                fragmentTransaction.e(true);

                // Only one dialog is opened per call, for the first unset option.
                break;
            }
        }

    }
    /**
     * Returns an empty list when the option has no select-box values. An entry is marked selected
     * when its id equals the option's current payload.
     */
    public static ArrayList<ProductOption> buildOptionItems(PurchaseOrder.DeliveryMethod.DeliveryOption data)
    {
        // Populate the ArrayList with the select box values
        ArrayList<ProductOption> productOptions = new ArrayList<>();

        if (data.getSelectBoxValues() != null)
        {
            for (PurchaseOrder.DeliveryMethod.DeliveryOption.SelectBoxValue selectBoxValue : data.getSelectBoxValues())
            {
                productOptions.add(new ProductOption(selectBoxValue.getId(), selectBoxValue.getName(), selectBoxValue.getId().equals(data.getPayload())));
            }
        }
        return productOptions;
    }

    @Override
    public int getItemCount()
    {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position)
    {
        ArrayList<PurchaseOrder.DeliveryMethod> items = this.items;
        // The id is derived from the method's id and name, so the same method keeps its id across
        // refreshes. Two methods sharing both values would collide.
        return Objects.hash(items.get(position).getDeliveryMethodId(), items.get(position).getName());
    }

    @Override
    public int getItemViewType(int position)
    {
        ArrayList<PurchaseOrder.DeliveryMethod> items = this.items;
        // Type 0 is a method with a non-empty option list and uses DeliveryMethodViewHolder. Type
        // 1 is any other method and uses DeliveryOptionViewHolder.
        return items.get(position).getOptions() != null && !items.get(position).getOptions().isEmpty() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(p0_2 holder, int position)
    {
        switch (this.getItemViewType(position))
        {
            case 0:
            {
                DeliveryMethodViewHolder deliveryMethodHolder = (DeliveryMethodViewHolder) holder;
                DeliveryMethodAdapter deliveryMethodAdapter = deliveryMethodHolder.adapter;

                PurchaseOrder.DeliveryMethod data = (PurchaseOrder.DeliveryMethod) deliveryMethodAdapter.items.get(position);

                if (position == deliveryMethodAdapter.selectedPosition)
                {
                    deliveryMethodHolder.selectButton.setImageResource(LevelIcons.getLevelBadge());
                    deliveryMethodHolder.selectButton.setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(deliveryMethodHolder.selectButton.getContext())));
                    deliveryMethodHolder.selectButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                    deliveryMethodHolder.selectButton.setImageResource(LevelIcons.getLevelBanner());
                    deliveryMethodHolder.selectButton.setImageTintList(ColorStateList.valueOf(deliveryMethodHolder.selectButton.getContext().getColor(R.color.gray_500)));
                    deliveryMethodHolder.selectButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }

                deliveryMethodHolder.nameText.setText(data.getName());

                // A description that is null or only whitespace hides the text entirely.
                if (data.getDescription() == null || data.getDescription().trim().isEmpty())
                {
                    deliveryMethodHolder.descriptionText.setVisibility(View.GONE);
                }
                else
                {
                    deliveryMethodHolder.descriptionText.setText(data.getDescription());
                    deliveryMethodHolder.descriptionText.setVisibility(View.VISIBLE);
                }

                deliveryMethodHolder.costText.setText(PriceFormatter.format(data.getDeliveryCostsRespectVat()));

                ArrayList<PurchaseOrder.DeliveryMethod.DeliveryOption> categoryOptions = data.getOptions();

                OptionsAdapter optionsAdapter = deliveryMethodHolder.optionsAdapter;

                // The options list is cleared and refilled in place because the nested adapter
                // keeps a reference to it.
                optionsAdapter.items.clear();
                optionsAdapter.items.addAll(categoryOptions);

                optionsAdapter.d();

                int visibility = View.VISIBLE;
                // When the store setting is on, the options area stays hidden unless some option
                // has more than one value to choose from.
                if (AppCache.getStartupSettings().getOrderPage().isHideDeliveryOptionsWithOneValue())
                {
                    // Only show the options when at least one of them offers a real choice
                    visibility = View.GONE;
                    for (PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption : data.getOptions())
                    {
                        if (deliveryOption.getSelectBoxValues() != null && deliveryOption.getSelectBoxValues().size() > 1)
                        {
                            visibility = View.VISIBLE;
                            break;
                        }
                    }
                }

                deliveryMethodHolder.optionsContainer.setVisibility(visibility);
                break;
            }
            case 1:
            {
                DeliveryOptionViewHolder deliveryMethodOptionHolder = (DeliveryOptionViewHolder) holder;
                DeliveryMethodAdapter deliveryMethodAdapter = deliveryMethodOptionHolder.adapter;

                PurchaseOrder.DeliveryMethod data = (PurchaseOrder.DeliveryMethod) deliveryMethodAdapter.items.get(position);

                if (position == deliveryMethodAdapter.selectedPosition)
                {
                    deliveryMethodOptionHolder.selectButton.setImageResource(LevelIcons.getLevelBadge());
                    deliveryMethodOptionHolder.selectButton.setImageTintList(ColorStateList.valueOf(StoreConfig.getMainColor(deliveryMethodOptionHolder.selectButton.getContext())));
                    deliveryMethodOptionHolder.selectButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }
                else
                {
                    deliveryMethodOptionHolder.selectButton.setImageResource(LevelIcons.getLevelBanner());
                    deliveryMethodOptionHolder.selectButton.setImageTintList(ColorStateList.valueOf(deliveryMethodOptionHolder.selectButton.getContext().getColor(R.color.gray_500)));
                    deliveryMethodOptionHolder.selectButton.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }

                deliveryMethodOptionHolder.nameText.setText(data.getName());

                if (data.getDescription() == null || data.getDescription().trim().isEmpty())
                {
                    deliveryMethodOptionHolder.descriptionText.setVisibility(View.GONE);
                }
                else
                {
                    deliveryMethodOptionHolder.descriptionText.setText(data.getDescription());
                    deliveryMethodOptionHolder.descriptionText.setVisibility(View.VISIBLE);
                }

                deliveryMethodOptionHolder.costText.setText(PriceFormatter.format(data.getDeliveryCostsRespectVat()));

                break;
            }
        }
    }

    @Override
    public p0_2 onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 0:
            {
                return new DeliveryMethodViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_method, parent, false));
            }
            case 1:
            {
                return new DeliveryOptionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_option, parent, false));
            }
        }
        // Any view type other than 0 or 1 yields null.
        return null;
    }

    public final PurchaseOrder.DeliveryMethod getSelectedItem()
    {
        // Returns null when nothing is selected or the list is empty.
        return this.selectedPosition != -1 && this.items != null && !this.items.isEmpty() ? (PurchaseOrder.DeliveryMethod) this.items.get(this.selectedPosition) : null;
    }

    /**
     * When toggle is true the option's key is removed from the selected options. Otherwise the
     * option's payload is stored under its key.
     */
    public final void toggleOption(PurchaseOrder.DeliveryMethod.DeliveryOption option, PurchaseOrder.DeliveryMethod deliveryMethod, boolean toggle)
    {
        if (toggle)
        {
            deliveryMethod.getSelectedOptions().remove(option.getKey());
        }
        else
        {
            deliveryMethod.getSelectedOptions().put(option.getKey(), option.getPayload());
        }

        // The method that owns the toggled option becomes the selected row. The server is then
        // updated with the full set of selected options.
        int index = this.items.indexOf(deliveryMethod);
        this.setSelectedPosition(this.selectedPosition, index);

        this.presenter.updateOrderOptions(this.presenter.getContext(), this.presenter.purchaseOrderData.getPurchaseOrderId(), this.presenter.purchaseOrderData.getPurchaseOrderIdentifier(), deliveryMethod.getDeliveryMethodId(), deliveryMethod.isAllOptionsSelected(), deliveryMethod.getSelectedOptions());
    }

    public final void clearSelection()
    {
        this.selectedPosition = -1;

        for (PurchaseOrder.DeliveryMethod data : (ArrayList<PurchaseOrder.DeliveryMethod>) this.items)
        {
            data.setSelected(false);
            data.resetSelectedOptions();
        }

        this.d();
    }

    /**
     * Setting the new position before clearing the old one keeps exactly one method selected.
     * Leaving the previous method also resets its chosen options. position must be a valid index.
     */
    public final void setSelectedPosition(int previousPosition, int position)
    {
        this.selectedPosition = position;

        ArrayList<PurchaseOrder.DeliveryMethod> items = this.items;
        items.get(position).setSelected(true);

        if (previousPosition != -1 && previousPosition != position)
        {
            items.get(previousPosition).setSelected(false);
            items.get(previousPosition).resetSelectedOptions();
            this.notifyItemChanged(previousPosition);
        }

        this.notifyItemChanged(position);
    }

    public final void setItems(ArrayList<PurchaseOrder.DeliveryMethod> data)
    {
        // The selection is reset to -1 first, so a list with no flagged method ends up with no
        // selection. If several methods are flagged, the first one wins.
        this.selectedPosition = -1;

        this.items.clear();
        if (data != null)
        {
            int size = data.size();

            for (int i = 0; i < size; i++)
            {
                if (data.get(i).isSelected())
                {
                    this.selectedPosition = i;
                    break;
                }
            }

            this.items.addAll(data);
        }

        this.d();
    }
}
