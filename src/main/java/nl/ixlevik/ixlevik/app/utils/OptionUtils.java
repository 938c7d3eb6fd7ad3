/*
 * Helpers that map a product's options, option values and variants to one another and to selection
 * state for screens. A variant matches when its option-id list holds every requested value id, so
 * a partial selection matches the first (or every) variant that extends it. The list-query helpers
 * take the current selection as a list of value ids and report which options it matches, which
 * value names it covers and which options are still unchosen. The stock helpers reset each display
 * option, then set its active flag and label from the variants that contain it. The label wording
 * comes from the product-page or cart-page stock layout in the cached startup settings.
 */
package nl.ixlevik.ixlevik.app.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.model.catalog.Product2.ProductOption;
import app.model.catalog.Product2.ProductOption.ProductOptionValue;
import app.model.catalog.Product2.ProductVariant;
import nl.ixlevik.ixlevik.R;
import app.filtercache.AppCache;

public abstract class OptionUtils {
  /**
   * Builds one display option per value of the given option, in value order. A value is marked
   * selected when its id equals valueId ignoring case, so a null valueId selects none. Each item
   * is paired with the first variant whose option ids include that single value id, or null when
   * no variant carries it.
   */
  public static ArrayList<nl.ixlevik.ixlevik.app.model.ProductOption> toOptionItems(final ProductOption option, final String valueId, final ArrayList<ProductVariant> variants) {
    final ArrayList<nl.ixlevik.ixlevik.app.model.ProductOption> items = new ArrayList<>();

    for (final ProductOptionValue value : option.getValues()) {
      // Wrapping the one id in a new list lets findVariantByOptions run its subset test with a
      // one-element set.
      items.add(new nl.ixlevik.ixlevik.app.model.ProductOption(value.getId(), value.getName(), valueId != null && valueId.equalsIgnoreCase(value.getId()),
          findVariantByOptions(variants, new ArrayList<>(Collections.singletonList(value.getId())))));
    }

    return items;
  }

  /**
   * Returns the first variant flagged as default, in list order, or null if none is; the list
   * itself must not be null.
   */
  public static ProductVariant getDefaultVariant(final ArrayList<ProductVariant> variants) {
    for (final ProductVariant variant : variants) {
      if (variant.isDefault()) {
        return variant;
      }
    }

    return null;
  }

  /**
   * Returns the first variant whose option ids contain every requested id; extra ids on the
   * variant do not matter. For example, requesting [red] against variants with [red, S] and [red,
   * M] gives the [red, S] variant. The comparison uses set membership, so ids must match exactly,
   * including case, and duplicates in the request collapse.
   */
  public static ProductVariant findVariantByOptions(final ArrayList<ProductVariant> variants, final ArrayList<String> productOptionValueIds) {
    // An absent or empty selection yields null instead of matching every variant, which an empty
    // set would otherwise do.
    if (productOptionValueIds == null || productOptionValueIds.isEmpty()) {
      return null;
    }

    final Set<String> optionSet = new HashSet<>(productOptionValueIds);

    for (final ProductVariant variant : variants) {
      // Copying into a HashSet turns containsAll into one hash lookup per requested id rather than
      // a list scan.
      final Set<String> variantSet = new HashSet<>(variant.getOptionIds());

      if (variantSet.containsAll(optionSet)) {
        return variant;
      }
    }

    return null;
  }

  /**
   * Works like findVariantByOptions but collects every variant that contains all requested ids, in
   * list order. It returns null, not an empty list, both when the request is empty and when
   * nothing matches, so callers must null-check the result. The request list itself must be
   * non-null.
   */
  public static ArrayList<ProductVariant> findVariantsByOptions(final ArrayList<ProductVariant> variants, final ArrayList<String> productOptionIds) {
    if (!productOptionIds.isEmpty()) {
      final ArrayList<ProductVariant> list = new ArrayList<>();

      final Set<String> optionSet = new HashSet<>(productOptionIds);

      for (final ProductVariant variant : variants) {
        final Set<String> variantSet = new HashSet<>(variant.getOptionIds());

        if (variantSet.containsAll(optionSet)) {
          list.add(variant);
        }
      }

      // An empty result is turned into null by falling through to the final return.
      if (list.size() != 0) {
        return list;
      }
    }

    return null;
  }

  /**
   * Looks up a variant by EAN ignoring case and returns its option ids, or null when no variant
   * has that EAN. Variants with no EAN are skipped, so equalsIgnoreCase is never called on null.
   */
  public static ArrayList<String> getOptionIdsByEan(final String ean, final ArrayList<ProductVariant> variants) {
    for (final ProductVariant variant : variants) {
      if (variant.getEan() != null) {
        if (variant.getEan().equalsIgnoreCase(ean)) {
          return variant.getOptionIds();
        }
      }
    }

    return null;
  }

  /**
   * Collects the id of the sole value of each option that has exactly one value, in option order.
   * The selection list is only tested for emptiness, so a null or empty selection, or no
   * single-valued option at all, gives an empty list.
   */
  public static ArrayList<String> getSingleValueOptionIds(final ArrayList<ProductOption> options, final ArrayList<?> optionsStringList) {
    if (!hasSingleValueOption(options, optionsStringList)) {
      return new ArrayList<>();
    } else {
      final ArrayList<String> ids = new ArrayList<>();

      for (final ProductOption option : options) {
        if (option.getValues().size() == 1) {
          ids.add(option.getValues().get(0).getId());
        }
      }

      return ids;
    }
  }

  /**
   * Returns the options that offer more than one value, in order. It shares the guard of
   * getSingleValueOptionIds, so the result is an empty list unless the selection is non-empty and
   * at least one option has exactly one value.
   */
  public static ArrayList<ProductOption> getMultiValueOptions(final ArrayList<ProductOption> options, final ArrayList<?> optionsStringList) {
    if (!hasSingleValueOption(options, optionsStringList)) {
      return new ArrayList<>();
    } else {
      final ArrayList<ProductOption> multiValueOptions = new ArrayList<>();

      for (final ProductOption option : options) {
        if (option.getValues().size() > 1) {
          multiValueOptions.add(option);
        }
      }

      return multiValueOptions;
    }
  }

  /**
   * Finds the first value of the option, in value order, whose id equals any selected id ignoring
   * case. It returns null when nothing matches or the selection is null or empty.
   */
  public static ProductOptionValue findMatchingValue(final ProductOption option, final ArrayList<String> optionsStringList) {
    if (optionsStringList == null || optionsStringList.isEmpty()) {
      return null;
    }

    for (final ProductOptionValue value : option.getValues()) {
      for (final String valueId : optionsStringList) {
        if (value.getId().equalsIgnoreCase(valueId)) {
          return value;
        }
      }
    }

    return null;
  }

  /**
   * Gives the display names of the selected values, at most one per option and in option order,
   * using the case-insensitive match of findMatchingValue. Options with no selected value add
   * nothing.
   */
  public static ArrayList<String> getMatchingValueNames(final ArrayList<ProductOption> options, final ArrayList<String> optionsStringList) {
    final ArrayList<String> valueNames = new ArrayList<>();

    final ArrayList<ProductOptionValue> values = new ArrayList<>();

    for (final ProductOption option : options) {
      final ProductOptionValue value = findMatchingValue(option, optionsStringList);

      if (value != null) {
        values.add(value);
      }
    }

    for (final ProductOptionValue value : values) {
      valueNames.add(value.getName());
    }

    return valueNames;
  }

  /**
   * Names the options that have no selected value yet, in option order; with a null or empty
   * selection every option name is returned.
   */
  public static ArrayList<String> getUnmatchedOptionNames(final ArrayList<ProductOption> options, final ArrayList<String> optionsStringList) {
    final ArrayList<String> names = new ArrayList<>();

    for (final ProductOption option : options) {
      if (!hasAnyMatchingValue(option, optionsStringList)) {
        names.add(option.getName());
      }
    }

    return names;
  }

  /**
   * True only when both lists are non-empty and no option has more than one value; an option with
   * zero values counts as single-valued here.
   */
  public static boolean areAllOptionsSingleValued(final ArrayList<ProductOption> options, final ArrayList<?> optionsStringList) {
    if (options == null || options.isEmpty() || optionsStringList == null || optionsStringList.isEmpty()) {
      return false;
    }

    for (final ProductOption option : options) {
      if (option.getValues().size() > 1) {
        return false;
      }
    }

    return true;
  }

  /**
   * True when every option has at least one selected value. An empty option list gives true, while
   * a null or empty selection makes any non-empty option list give false.
   */
  public static boolean allOptionsMatched(final ArrayList<ProductOption> options, final ArrayList<String> optionsStringList) {
    for (final ProductOption option : options) {
      if (!hasAnyMatchingValue(option, optionsStringList)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Treats an absent or empty variant list as sold out. Otherwise one variant with positive stock,
   * or one on backorder when backorders are allowed, is enough to return false.
   */
  public static boolean allVariantsOutOfStock(final ArrayList<ProductVariant> variants, final boolean allowBackOrder) {
    if (variants == null || variants.isEmpty()) {
      return true;
    }

    for (final ProductVariant variant : variants) {
      if (variant.getInStock() > 0 || (allowBackOrder && variant.isBackorder())) {
        return false;
      }
    }

    return true;
  }

  /**
   * Copies the option's value ids and keeps only those present in the selection, so this test is
   * exact and case-sensitive.
   */
  public static boolean hasAnyMatchingValue(final ProductOption option, final ArrayList<String> optionsStringList) {
    if (optionsStringList == null || optionsStringList.isEmpty()) {
      return false;
    }

    final ArrayList<String> ids = new ArrayList<>();

    for (final ProductOptionValue value : option.getValues()) {
      ids.add(value.getId());
    }

    ids.retainAll(optionsStringList);

    // At least one surviving id means the option already has a chosen value; duplicate ids among
    // the option's values do not change the result.
    return ids.size() >= 1;
  }

  /**
   * True when both lists are non-empty and some option has exactly one value. The selection's
   * contents are never read; only whether it is null or empty matters.
   */
  public static boolean hasSingleValueOption(final ArrayList<ProductOption> options, final ArrayList<?> optionsStringList) {
    if (options == null || options.isEmpty() || optionsStringList == null || optionsStringList.isEmpty()) {
      return false;
    }

    for (final ProductOption option : options) {
      if (option.getValues().size() == 1) {
        return true;
      }
    }

    return false;
  }

  /**
   * Chooses which variants drive the active flags. With nothing selected, every option is checked
   * against originalVariants; with a selection, currentVariants is used instead. A null
   * currentVariants deactivates every option and clears its label. optionsStringList must be
   * non-null.
   */
  public static void updateActiveStates(final int mode, final ArrayList<String> optionsStringList, final ArrayList<nl.ixlevik.ixlevik.app.model.ProductOption> optionList,
      final ArrayList<ProductVariant> originalVariants, final ArrayList<ProductVariant> currentVariants) {
    if (optionsStringList.isEmpty()) {
      updateAllActiveStates(optionList, originalVariants, mode);
    } else {
      if (currentVariants != null) {
        for (final nl.ixlevik.ixlevik.app.model.ProductOption option : optionList) {
          updateStockState(currentVariants, option, mode);
        }
      } else {
        for (final nl.ixlevik.ixlevik.app.model.ProductOption option : optionList) {
          option.setActive(false, null);
        }
      }
    }
  }

  /**
   * Applies updateStockState to each display option against the same variant list and mode.
   */
  public static void updateAllActiveStates(final ArrayList<nl.ixlevik.ixlevik.app.model.ProductOption> options, final ArrayList<ProductVariant> variants, final int mode) {
    for (final nl.ixlevik.ixlevik.app.model.ProductOption option : options) {
      updateStockState(variants, option, mode);
    }
  }

  // Activates the option as soon as a variant containing it is available; mode 1 uses the product page
  // stock layout, mode 2 the cart page stock layout to pick the stock label.
  public static void updateStockState(final ArrayList<ProductVariant> variantList, final nl.ixlevik.ixlevik.app.model.ProductOption option, final int mode) {
    // Resetting first means an option carried by no variant, or a mode other than 1 or 2, ends
    // inactive with no label.
    option.setActive(false, null);

    for (final ProductVariant variant : variantList) {
      // Only variants that include this option's value id affect it; the containment check is
      // exact and case-sensitive.
      if (variant.getOptionIds().contains(option.getId())) {
        if (mode == 1) {
          // The layout is read from the cached startup settings for each variant visited, so those
          // settings must be loaded before this runs. A layout with no case here leaves the option
          // as it was.
          switch (AppCache.getStartupSettings().getProductPage().getStockLayout()) {
            // Plain availability: the option is active when stock is positive or the variant is on
            // backorder, and it never gets a label.
            case PRODUCT_STOCK_1: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, null);
                } else {
                  option.setActive(false, null);
                }
              } else {
                option.setActive(true, null);
              }

              break;
            }

            // Adds a low-stock label for one to three items. For example, stock 2 gives an active
            // option with the formatted count message filled with 2. Stock above three, or a
            // backorder, stays active without a label.
            case PRODUCT_STOCK_2: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, null);
                } else {
                  option.setActive(false, null);
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, null);
              }

              break;
            }

            // Labels every case: backorder, not in stock, one item, two or three with the count,
            // or in stock above three. Only the not-in-stock case is inactive.
            case PRODUCT_STOCK_3: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, ResourceStrings.getText(R.string.variant_in_stock));
              }

              break;
            }

            // Two-state labelling: at least one item reads as in stock; otherwise the option shows
            // backorder (active) or not in stock (inactive).
            case PRODUCT_STOCK_4: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() >= 1) {
                option.setActive(true, ResourceStrings.getText(R.string.variant_in_stock));
              }

              break;
            }

            // Same as layout 3, except that above three items the label is the
            // product_stock_dropdown text formatted with the actual count, such as 7 for seven
            // items.
            case PRODUCT_STOCK_5: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.product_stock_dropdown), variant.getInStock()));
              }

              break;
            }
          }
        } else if (mode == 2) {
          // The cart-page layouts mirror the product-page ones case for case but read the cart
          // page setting; layout 5 uses the cart_stock_dropdown text above three items.
          switch (AppCache.getStartupSettings().getCartPage().getStockLayout()) {
            case CART_STOCK_1: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, null);
                } else {
                  option.setActive(false, null);
                }
              } else {
                option.setActive(true, null);
              }

              break;
            }

            case CART_STOCK_2: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, null);
                } else {
                  option.setActive(false, null);
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, null);
              }

              break;
            }

            case CART_STOCK_3: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, ResourceStrings.getText(R.string.variant_in_stock));
              }

              break;
            }

            case CART_STOCK_4: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() >= 1) {
                option.setActive(true, ResourceStrings.getText(R.string.variant_in_stock));
              }

              break;
            }

            case CART_STOCK_5: {
              if (variant.getInStock() < 1) {
                if (variant.isBackorder()) {
                  option.setActive(true, ResourceStrings.getText(R.string.backorder));
                } else {
                  option.setActive(false, ResourceStrings.getText(R.string.variant_not_in_stock));
                }
              } else if (variant.getInStock() == 1) {
                option.setActive(true, ResourceStrings.getText(R.string.only_1_item_in_stock));
              } else if (variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
              } else if (variant.getInStock() > 3) {
                option.setActive(true, String.format(ResourceStrings.getText(R.string.cart_stock_dropdown), variant.getInStock()));
              }

              break;
            }
          }
        }
      }

      // Stopping at the first variant that makes the option active keeps that variant's label. If
      // none does, the option ends inactive, carrying the label from the last variant that
      // contained it. For example, under layout 4, a variant with stock 0 and no backorder
      // followed by one with stock 5 ends active with the in-stock label.
      if (option.isActive()) {
        break;
      }
    }
  }
}
