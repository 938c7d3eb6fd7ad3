/*
 * Routes clicks from MainActivity and from many RecyclerView view holders through one listener.
 * The kind value names the type of target and the action, and a mismatched pairing fails at the
 * cast. Every case except 0 reads the holder's adapter position and ignores the click when it is
 * -1. It then looks up the item in the holder's adapter and hands it to that adapter's listener,
 * presenter or host. The cases cover address editing, category and menu navigation, filter
 * selection, delivery and payment options, and product taps in overview lists. Selection state
 * lives in the adapters, such as the selected index kept in filterCount.
 */
package app.listeners;

import app.customer.CustomerProfile;

import app.ui.click.AddressSelectionCallback;
import app.ui.click.BrandViewHolder;
import app.ui.click.ButtonViewHolder;
import app.ui.click.CategoryAdapter2;
import app.ui.click.CategoryFilterViewHolder;
import app.ui.click.CategoryImageViewHolder;
import app.ui.click.CategoryPageViewHolder;
import app.ui.click.CategoryViewHolder2;
import app.ui.click.CategoryViewHolder3;
import app.ui.click.CategoryViewHolder4;
import app.ui.click.CheckboxOptionViewHolder;
import app.ui.click.CountryAdapter;
import app.ui.click.CustomerAdapter;
import app.ui.click.CustomerViewHolder;
import app.ui.click.DeliveryMethodAdapter;
import app.ui.click.DeliveryMethodViewHolder;
import app.ui.click.DeliveryOptionViewHolder;
import app.ui.click.FilterAdapter;
import app.ui.click.FilterListAdapter;
import app.ui.click.FilterViewHolder;
import app.ui.click.FlagViewHolder;
import app.ui.click.MenuAdapter;
import app.ui.click.MenuAdapter2;
import app.ui.click.OptionAdapter2;
import app.ui.click.OptionClearCallback;
import app.ui.click.OptionGroupAdapter;
import app.ui.click.OptionValueViewHolder;
import app.ui.click.OptionViewHolder;
import app.ui.click.OptionsAdapter;
import app.ui.click.OrderListAdapter;
import app.ui.click.OrderViewHolder;
import app.ui.click.OverviewAdapter;
import app.ui.click.OverviewViewHolder3;
import app.ui.click.ProductCompactHolder;
import app.ui.click.ProductCompactViewHolder;
import app.ui.click.ProductDetailHolder;
import app.ui.click.ProductGridHolder;
import app.ui.click.ProductGridViewHolder;
import app.ui.click.ProductViewHolder;
import app.ui.click.ProductViewHolder2;
import app.ui.click.SectionHolder2;
import app.ui.click.SectionViewHolder;
import app.ui.click.SelectOptionViewHolder;
import app.ui.click.TitleButtonViewHolder;
import app.ui.click.TitleViewHolder;

import app.filtercache.AppCache;

import app.model.catalog.Product;

import app.model.checkout.PaymentSummary;
import app.model.checkout.PurchaseOrder;

import app.content.AppNavigator;
import app.content.DatePickerDialogs;
import app.content.Toaster;

import app.checkout.AddressEditFragment;
import app.checkout.AccountFragment;
import app.checkout.AttributeFragment;
import app.checkout.ItemSearchFragment;
import app.checkout.FilterBottomSheet;
import app.checkout.FilterListFragment;
import app.checkout.OrderDetailFragment;
import app.checkout.ProductsListFragment;
import app.checkout.OrderListFragment;
import app.model.catalog.CatalogData;
import app.customer.OrderSummary;

import handlers.ClickListener;

import app.menu.MenuController;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.BoundFieldView;
import nl.ixlevik.ixlevik.app.utils.FieldWrapper;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Click listener shared by several view holders; {@code kind} selects which
 * holder {@code target} is and how the click is handled.
 */
public final class MultiClickListener implements View.OnClickListener {

	/**
	 * Selects the case in onClick; any value outside 0 to 28, negative ones included, falls to the
	 * default case, which requires target to be a ProductCompactViewHolder.
	 */
	public final int kind;
	public final Object target;

	public MultiClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	/**
	 * The clicked view v is used only by the default case, as the context for its toast; every
	 * other case works solely from target.
	 */
	@Override public void onClick(View v) {
		switch (kind) {
			case 0:
				((MainActivity) target).placeOrder();
				break;
			case 1: {
				// CustomerViewHolder
				CustomerViewHolder self = (CustomerViewHolder) target;
				// getAdapterPosition returns -1 when the holder has no current adapter position,
				// for example after its item was removed; the click is then dropped, because
				// items.get(-1) would throw.
				if (self.getAdapterPosition() != -1) {
					CustomerAdapter adapter = self.adapter;
					final int position = self.getAdapterPosition();
					CustomerProfile.CustomerAddress address = (CustomerProfile.CustomerAddress) adapter.items.get(position);

					// Collects every address whose id differs from the clicked one, ignoring case;
					// with ids "A1", "a1" and "B2" and "A1" clicked, only "B2" is kept.
					ArrayList<CustomerProfile.CustomerAddress> otherAddresses = new ArrayList<>();
					for (Object otherAddress : adapter.items) {
						if (!address.getId().equalsIgnoreCase(((CustomerProfile.CustomerAddress) otherAddress).getId())) {
							otherAddresses.add((CustomerProfile.CustomerAddress) otherAddress);
						}
					}
					// An empty result is passed on as null, so AddressEditFragment gets null
					// rather than an empty list when the customer has no other address.
					ArrayList<CustomerProfile.CustomerAddress> others = otherAddresses.isEmpty() ? null : otherAddresses;
					AccountFragment listener = adapter.listener;
					CustomerProfile.CustomerDetails customer = listener.userData.getCustomer();
					MainActivity host = (MainActivity) listener.host;
					host.navigateTo(AddressEditFragment.newInstance(
							customer,
							address,
							others,
							NavigationAction.NONE,
							true), null);
				}
				break;
			}
			case 2: {
				// CategoryViewHolder3
				CategoryViewHolder3 self = (CategoryViewHolder3) target;
				if (self.getAdapterPosition() != -1) {
					CategoryAdapter2 adapter  = self.adapter;
					// Cases 2, 3 and 4 differ only in the holder type; each opens the category at
					// the holder's position through the shared adapter's pageListener.
					adapter.pageListener.openCategoryItem((CatalogData.Category) adapter.categories.get(self.getAdapterPosition()));
				}
				break;
			}
			case 3: {
				// CategoryPageViewHolder
				CategoryPageViewHolder self = (CategoryPageViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					CategoryAdapter2 adapter  = self.adapter;
					adapter.pageListener.openCategoryItem((CatalogData.Category) adapter.categories.get(self.getAdapterPosition()));
				}
				break;
			}
			case 4: {
				// CategoryImageViewHolder
				CategoryImageViewHolder self = (CategoryImageViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					CategoryAdapter2 adapter = self.adapter;
					adapter.pageListener.openCategoryItem((CatalogData.Category) adapter.categories.get(self.getAdapterPosition()));
				}
				break;
			}
			case 5: {
				// FlagViewHolder
				FlagViewHolder self = (FlagViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					final CountryAdapter adapter = self.adapter;
					final ItemSearchFragment fragment  = adapter.listener;
					// The position indexes filteredCountries, the list currently shown, so a tap
					// after searching picks the country the user actually sees.
					final Country country = (Country) adapter.filteredCountries.get(self.getAdapterPosition());
					// Hide keyboard
					InputMethodManager imm =
							(InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(fragment.searchField.getWindowToken(), 0);

					FieldWrapper selectedField = fragment.fieldWrapper;
					if (selectedField != null) {
						BoundFieldView searchFieldView = selectedField.field;
						// The field is written only when the name differs, and its error is
						// cleared in the same step; with no fieldWrapper the field is left alone,
						// and t0(false, false) runs in every path.
						if (!searchFieldView.value.equals(country.getName())) {
							searchFieldView.setValue(country.getName(), true);
							searchFieldView.setError(null, true);
						}
					}
					fragment.t0(false, false);
				}
				break;
			}
			case 6: {
				// DeliveryMethodViewHolder
				DeliveryMethodViewHolder self = (DeliveryMethodViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					DeliveryMethodAdapter adapter        = self.adapter;
					final PurchaseOrder.DeliveryMethod deliveryMethod = adapter.items.get(self.getAdapterPosition());
					// Options with a single select value get that value selected directly
					if (AppCache.getStartupSettings().getOrderPage().isHideDeliveryOptionsWithOneValue()) {
						for (PurchaseOrder.DeliveryMethod.DeliveryOption option : deliveryMethod.getOptions()) {
							// Only options with exactly one select value are filled in; options
							// with a null list or with zero or several values keep their payload.
							// Each filled option gets that value's id as its payload and is passed
							// to toggleOption with false.
							if (option.getSelectBoxValues() != null && option.getSelectBoxValues().size() == 1) {
								option.setPayload(option.getSelectBoxValues().get(0).getId());
								adapter.toggleOption(option, deliveryMethod, false);
							}
						}
					}
					// The dialog is opened after the auto-fill above, so it is built from the
					// method with those payloads already set.
					DeliveryMethodAdapter.showOptionDialog(adapter, deliveryMethod);
				}
				break;
			}
			case 7: {
				// DeliveryOptionViewHolder
				DeliveryOptionViewHolder self = (DeliveryOptionViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					final DeliveryMethodAdapter adapter = self.adapter;
					// setSelectedPosition receives the previous selectedPosition and the tapped
					// one. The presenter then updates the order options with the purchase order
					// id, its identifier and the tapped row's delivery method id.
					adapter.setSelectedPosition(adapter.selectedPosition, self.getAdapterPosition());
					String deliveryMethodId = adapter.items.get(self.getAdapterPosition()).getDeliveryMethodId();
					adapter.presenter.updateOrderOptions(adapter.presenter.requireContext(), adapter.presenter.purchaseOrderData.getPurchaseOrderId(), adapter.presenter.purchaseOrderData.getPurchaseOrderIdentifier(), deliveryMethodId, true, null);
				}
				break;
			}
			case 8: {
				// OptionValueViewHolder
				OptionValueViewHolder self = (OptionValueViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					final OptionsAdapter adapter = self.adapter;
					// Without a listener the tap does nothing.
					if (adapter.listener != null) {
						PurchaseOrder.DeliveryMethod.DeliveryOption deliveryOption = adapter.items.get(self.getAdapterPosition());
						// The listener's target is cast to DeliveryMethodViewHolder, so this
						// adapter must be wired with a listener whose target is the holder of the
						// owning delivery method. That holder must also still have a valid
						// position.
						DeliveryMethodViewHolder methodHolder = (DeliveryMethodViewHolder) adapter.listener.target;
						if (methodHolder.getAdapterPosition() != -1) {
							DeliveryMethodAdapter dmAdapter = methodHolder.adapter;
							PurchaseOrder.DeliveryMethod deliveryMethod = dmAdapter.items.get(methodHolder.getAdapterPosition());
							// The option is looked up again in the method's own options by
							// indexOf, which compares with equals; the tapped option must be
							// present in that list for get to succeed.
							int deliveryOptionIndex = deliveryMethod.getOptions().indexOf(deliveryOption);
							deliveryOption = deliveryMethod.getOptions().get(deliveryOptionIndex);

							ArrayList<ProductOption> optionItems = DeliveryMethodAdapter.buildOptionItems(deliveryOption);
							int dmPos = methodHolder.getAdapterPosition();
							// The dialog title is the label of the method's first option, and its
							// items are built from the delivery option by buildOptionItems.
							AttributeFragment listener = AttributeFragment.newInstance(dmAdapter.items.get(dmPos).getOptions().get(0).getLabel(),
									optionItems, false);
							// The callback is attached before the transaction is committed, so it
							// is already set when the fragment is added under its simple class
							// name.
							listener.viewModel = new OptionClearCallback(methodHolder, deliveryOption, deliveryMethod);
							FragmentTransaction transaction = dmAdapter.fragmentManager.beginTransaction();
							transaction.add(listener, AttributeFragment.class.getSimpleName());
							// commitAllowingStateLoss still commits after the host has saved its
							// state, accepting that the added fragment may be lost if that state
							// is later restored.
							transaction.commitAllowingStateLoss();
						}
					}
				}
				break;
			}
			case 9: {
				// CategoryViewHolder4
				CategoryViewHolder4 self = (CategoryViewHolder4) target;
				if (self.getAdapterPosition() != -1) {
					FilterListAdapter adapter  = self.adapter;
					// filterCount holds the index of the one selected category, or -1 when none is
					// selected. Tapping a selected SEARCH_CATEGORY item clears the selection, and
					// tapping an unselected item moves it there. Tapping an item that is selected
					// but of another type changes nothing.
					if (((Filter) adapter.items.get(self.getAdapterPosition())).getFilterType() == Filter.FilterType.SEARCH_CATEGORY &&
							((CategoryFilter) adapter.items.get(self.getAdapterPosition())).isSelected()) {
						int index = adapter.filterCount;
						adapter.filterCount = -1;
						if (index != -1) {
							((CategoryFilter) adapter.items.get(index)).setSelected(false);
							adapter.notifyItemChanged(index);
						}
					} else if (!((CategoryFilter) adapter.items.get(self.getAdapterPosition())).isSelected()) {
						// Example: with filterCount 2 and position 5 tapped, item 2 is deselected
						// and redrawn, filterCount becomes 5, and item 5 is selected and redrawn.
						if (adapter.filterCount != -1) {
							((CategoryFilter) adapter.items.get(adapter.filterCount)).setSelected(false);
							adapter.notifyItemChanged(adapter.filterCount);
						}
						adapter.filterCount = self.getAdapterPosition();
						((CategoryFilter) adapter.items.get(adapter.filterCount)).setSelected(true);
						adapter.notifyItemChanged(adapter.filterCount);
					}
				}
				break;
			}
			case 10: {
				// BrandViewHolder
				BrandViewHolder self = (BrandViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					FilterListAdapter adapter  = self.adapter;
					Filter2 filter = (Filter2) adapter.items.get(self.getAdapterPosition());
					// Brand filters toggle independently, so several can be selected at once;
					// notifyDataSetChanged rebinds the whole list instead of a single row.
					filter.setSelected(!filter.isSelected());
					adapter.notifyDataSetChanged();
				}
				break;
			}
			case 11: {
				// FilterViewHolder
				FilterViewHolder self = (FilterViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					FilterListAdapter adapter  = self.adapter;
					// Same single-choice rule as case 9, but without the type check. Example: with
					// filterCount 3 and item 3 tapped again, filterCount becomes -1 and item 3 is
					// deselected and redrawn.
					if (((Filter2) adapter.items.get(self.getAdapterPosition())).isSelected()) {
						int index = adapter.filterCount;
						adapter.filterCount = -1;
						if (index != -1) {
							((Filter2) adapter.items.get(index)).setSelected(false);
							adapter.notifyItemChanged(index);
						}
					} else {
						if (adapter.filterCount != -1) {
							((Filter2) adapter.items.get(adapter.filterCount)).setSelected(false);
							adapter.notifyItemChanged(adapter.filterCount);
						}
						adapter.filterCount = self.getAdapterPosition();
						((Filter2) adapter.items.get(adapter.filterCount)).setSelected(true);
						adapter.notifyItemChanged(adapter.filterCount);
					}
				}
				break;
			}
			case 12: {
				// CategoryFilterViewHolder
				CategoryFilterViewHolder self = (CategoryFilterViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					FilterAdapter adapter  = self.adapter;
					FilterListFragment listFragment = adapter.listener;
					Filter filter   = (Filter) adapter.filters.get(self.getAdapterPosition());
					// The list fragment's listener is cast to FilterActivity, so this holder works
					// only inside that activity.
					FilterActivity listener = (FilterActivity) listFragment.listener;
					// Open the list of sub-filters of the chosen filter
					if (filter instanceof CategoryFilter) {
						// The sub-filters are copied into a new ArrayList before being given to
						// the bottom sheet; filters that are neither CategoryFilter nor Filter2
						// open nothing.
						listener.replaceFragmentAnimated(FilterBottomSheet.newInstance(filter.getName(), filter.getFilterType(), new ArrayList<>(((CategoryFilter) filter).getSubFilters())));
					} else if (filter instanceof Filter2) {
						listener.replaceFragmentAnimated(FilterBottomSheet.newInstance(filter.getName(), filter.getFilterType(), new ArrayList<>(((Filter2) filter).getSubFilters())));
					}
				}
				break;
			}
			case 13: {
				// CategoryViewHolder2
				CategoryViewHolder2 self = (CategoryViewHolder2) target;
				if (self.getAdapterPosition() != -1) {
					MenuAdapter adapter = self.adapter;
					// Trigger click
					MenuController listener = adapter.configProvider;
					// With no configProvider set, the tap does nothing; otherwise the item is cast
					// to MenuItem2 before being passed on.
					if (listener != null) {
						listener.onItemClicked((nl.ixlevik.ixlevik.app.model.MenuItem2) adapter.items.get(self.getAdapterPosition()));
					}
				}
				break;
			}
			case 14: {
				// TitleViewHolder
				TitleViewHolder self = (TitleViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					MenuAdapter2 adapter = self.adapter;
					// Trigger click
					MenuController listener = adapter.listener;
					// Same as case 13, but MenuAdapter2 exposes the listener as listener and its
					// items need no cast.
					if (listener != null) {
						listener.onItemClicked(adapter.items.get(self.getAdapterPosition()));
					}
				}
				break;
			}
			case 15: {
				// OrderViewHolder
				OrderViewHolder self = (OrderViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OrderListAdapter adapter    = self.adapter;
					OrderListFragment listener = adapter.listener;
					String orderId = ((OrderSummary) adapter.items.get(self.getAdapterPosition())).getId();

					MainActivity host = (MainActivity) listener.listener;
					Fragment fragment = new OrderDetailFragment();
					Bundle orderIdArg = new Bundle();
					// The order id travels in the fragment's arguments under the key "orderId", so
					// OrderDetailFragment must read it back with that key.
					orderIdArg.putString("orderId", orderId);
					fragment.setArguments(orderIdArg);
					host.navigateTo(fragment, null);
				}
				break;
			}
			case 16: {
				// SectionViewHolder
				SectionViewHolder self = (SectionViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OptionGroupAdapter adapter = self.adapter;
					// selectPosition receives the previous and the tapped position; a section tap
					// changes only the selection and sends no request.
					adapter.selectPosition(adapter.selectedPosition, self.getAdapterPosition());
				}
				break;
			}
			case 17: {
				// OptionViewHolder
				OptionViewHolder self = (OptionViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OptionGroupAdapter adapter = self.adapter;
					// After the selection moves, a payment request is sent with the item's
					// provider id and method id, in that order, as the method and option
					// arguments.
					adapter.selectPosition(adapter.selectedPosition, self.getAdapterPosition());
					String methodId = adapter.items.get(self.getAdapterPosition()).getProviderId();
					String selectedOptionId = adapter.items.get(self.getAdapterPosition()).getMethodId();
					adapter.presenter.sendPaymentRequest(adapter.presenter.requireContext(), adapter.presenter.purchaseOrderId, adapter.presenter.purchaseOrderIdentifier, methodId, selectedOptionId, true, null);
				}
				break;
			}
			case 18: {
				// CheckboxOptionViewHolder
				CheckboxOptionViewHolder self = (CheckboxOptionViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					final OptionAdapter2 adapter = self.adapter;
					final PaymentSummary.PaymentMethod.PaymentMethodOption paymentOption = (PaymentSummary.PaymentMethod.PaymentMethodOption) adapter.items.get(self.getAdapterPosition());
					SectionHolder2 listener = adapter.listener;
					if (listener != null) {
						// checked is the reverse of the stored state: a payload of "1" gives
						// false, and anything else, null included, gives true. It is then stored
						// back as "1" or "0", so a payload of "0" becomes "1".
						boolean checked = paymentOption.getPayload() != null && paymentOption.getPayload().equals("1") ? false : true;
						SectionViewHolder sectionViewHolder = listener.section;
						if (sectionViewHolder.getAdapterPosition() != -1) {
							OptionGroupAdapter sectionAdapter = sectionViewHolder.adapter;
							PaymentSummary.PaymentMethod paymentMethod = sectionAdapter.items.get(sectionViewHolder.getAdapterPosition());
							int paymentOptionIndex = paymentMethod.getOptions().indexOf(paymentOption);
							// As in case 8, the tapped option must be found by equals in the
							// section's payment method; the payload is written on that list entry.
							PaymentSummary.PaymentMethod.PaymentMethodOption selectedOption = paymentMethod.getOptions().get(paymentOptionIndex);
							selectedOption.setPayload(checked ? "1" : "0");
							// onOptionToggled receives the section adapter, the updated option,
							// the section's position and the new checked state.
							OptionGroupAdapter.onOptionToggled(sectionAdapter, selectedOption, sectionViewHolder.getAdapterPosition(), checked);
						}
					}
				}
				break;
			}
			case 19: {
				// SelectOptionViewHolder
				SelectOptionViewHolder self = (SelectOptionViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					final OptionAdapter2 adapter = self.adapter;
					SectionHolder2 listener = adapter.listener;
					if (listener != null) {
						PaymentSummary.PaymentMethod.PaymentMethodOption paymentOption = (PaymentSummary.PaymentMethod.PaymentMethodOption) adapter.items.get(self.getAdapterPosition());
						SectionViewHolder sectionViewHolder = listener.section;
						if (sectionViewHolder.getAdapterPosition() != -1) {
							OptionGroupAdapter sectionAdapter = sectionViewHolder.adapter;
							PaymentSummary.PaymentMethod paymentMethod = sectionAdapter.items.get(sectionViewHolder.getAdapterPosition());
							int paymentOptionIndex = paymentMethod.getOptions().indexOf(paymentOption);
							PaymentSummary.PaymentMethod.PaymentMethodOption selectedOption = paymentMethod.getOptions().get(paymentOptionIndex);

							// A DATE option opens a date picker whose ClickListener is built with
							// the section holder, kind 7 and the selected option. Any other option
							// type opens an AttributeFragment listing its select values.
							if (paymentOption.getType() == PaymentSummary.PaymentMethod.PaymentMethodOption.OptionType.DATE) {
								DatePickerDialogs.create(sectionViewHolder.optionsList.getContext(), new ClickListener(listener, 7, selectedOption)).show();
							} else {
								ArrayList<ProductOption> productOptions = new ArrayList<>();
								if (selectedOption.getSelectBoxValues() != null) {
									for (PaymentSummary.PaymentMethod.PaymentMethodOption.OptionValue optionValue : selectedOption.getSelectBoxValues()) {
										// Each select value becomes a ProductOption that is marked
										// selected when its id equals the current payload; a null
										// value list yields an empty dialog.
										productOptions.add(new ProductOption(optionValue.getId(), optionValue.getName(), optionValue.getId().equals(selectedOption.getPayload())));
									}
								}
								AttributeFragment optionFragment = AttributeFragment.newInstance(sectionAdapter.items.get(sectionViewHolder.getAdapterPosition()).getOptions().get(0).getLabel(), productOptions, false);
								optionFragment.viewModel = new AddressSelectionCallback(listener, selectedOption);
								// The transaction comes from the section adapter's host, not from
								// the holder's own adapter.
								FragmentTransaction transaction = sectionAdapter.host.beginTransaction();
								transaction.add(optionFragment, AttributeFragment.class.getSimpleName());
								transaction.commitAllowingStateLoss();
							}
						}
					}
				}
				break;
			}
			case 20: {
				// ProductViewHolder2
				ProductViewHolder2 self = (ProductViewHolder2) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.adapter12;
					Product product = adapter.items.get(self.getAdapterPosition());
					// The tap sets a favorite only when the adapter's timestamp is -1. Beyond
					// that, the adapter must have a local lookbook, or the product must have
					// variants with total stock above zero or with backorder allowed. Example:
					// with no lookbook, stock 0 and no backorder, nothing happens and no message
					// is shown.
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 21: {
				// ButtonViewHolder
				ButtonViewHolder self = (ButtonViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.parentAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					// Same availability rule as case 20; ButtonViewHolder reaches the adapter
					// through parentAdapter.
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 22: {
				// TitleButtonViewHolder
				TitleButtonViewHolder self = (TitleButtonViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.parentAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					// Same rule again; an unavailable product is ignored silently here, unlike in
					// the default case.
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 23: {
				// OverviewViewHolder3
				OverviewViewHolder3 self = (OverviewViewHolder3) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.parentAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					// Same rule as case 20, reached through the holder's parentAdapter.
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 24: {
				// ProductDetailHolder
				ProductDetailHolder self = (ProductDetailHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.overviewAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					// Same rule, with the adapter reached through overviewAdapter.
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 25: {
				// ProductCompactHolder
				ProductCompactHolder self = (ProductCompactHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.overviewAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						int viewType = adapter.getItemViewType(self.getAdapterPosition());
						// The holder's view type is compared with the one for
						// OVERVIEW_IMAGELEFT_5; only that layout takes the website branch.
						int imageLeftViewType = StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_5.viewType();
						ProductsListFragment clickListener = adapter.clickListener;
						if (viewType == imageLeftViewType) {
							// This layout opens the product's website instead
							MainActivity activity = (MainActivity) clickListener.host;
							// openUrl returns false when the product's website URL cannot be
							// opened, and a short text from resources is then shown instead.
							if (!AppNavigator.openUrl(activity, product.getWebsiteUrl())) {
								Toaster.make(activity, ResourceStrings.getText(2131886296)).show();
							}
						} else {
							// Every other view type of this holder sets the favorite, as in case
							// 20.
							clickListener.setFavorite(product, true);
						}
					}
				}
				break;
			}
			case 26: {
				// ProductGridHolder
				ProductGridHolder self = (ProductGridHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.overviewAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						// Same availability rule as case 20, through overviewAdapter.
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 27: {
				// ProductViewHolder
				ProductViewHolder self = (ProductViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.productAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						// Same rule, with the adapter reached through productAdapter.
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			case 28: {
				// ProductGridViewHolder
				ProductGridViewHolder self = (ProductGridViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.productAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					if (adapter.timestamp == -1L && (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()))) {
						// Same rule as case 27, through productAdapter.
						adapter.clickListener.setFavorite(product, true);
					}
				}
				break;
			}
			default: {
				// ProductCompactViewHolder
				ProductCompactViewHolder self = (ProductCompactViewHolder) target;
				if (self.getAdapterPosition() != -1) {
					OverviewAdapter adapter = self.productAdapter;
					Product product = adapter.items.get(self.getAdapterPosition());
					// A timestamp other than -1 ignores the tap entirely.
					if (adapter.timestamp == -1L) {
						if (adapter.hasLocalLookbook || product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())) {
							adapter.clickListener.setFavorite(product, true);
						} else {
							// Unlike the other product cases, an unavailable product gets an
							// out-of-stock toast, built with the clicked view's context.
							Toaster.make(v.getContext(), ResourceStrings.getText(R.string.overview_product_not_in_stock)).show();
						}
					}
				}
				break;
			}
		}
	}
}
