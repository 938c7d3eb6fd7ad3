/*
 * Searches and flattens a tree of catalog categories, where each Category may hold a nested list
 * of subcategories (null for a leaf), and narrows product ids by category, filter values and
 * price. The lookup methods walk the tree depth-first in list order, recursing into subcategories.
 * The flatten methods turn the tree into CategoryFilter rows tagged with their depth, which
 * buildCategoryRoot can wrap under one synthetic root. filterProductIds reads the product map and
 * the id-to-product-ids index held by AppCache, so that cache must be filled before it is called.
 */
package nl.ixlevik.ixlevik.app.utils;

import arrays.ArraySearch;

import app.model.catalog.CatalogData.Category;
import app.model.catalog.CatalogData.ProductSummary;
import app.model.catalog.FilterCategoryItem;
import app.model.catalog.FilterCategoryItem.FilterValue;

import app.checkout.SearchMode;

import app.content.UrlUtils;

import app.filtercache.AppCache;

import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class CategoryUtils {

    /**
     * Returns the chain from the top level down to the category with the given id; for A > B > C
     * and the id of C the result is [A, B, C], and an empty list means no match. A match stops
     * descent into that node but the loop goes on, so a duplicate id elsewhere appends a second
     * path to the same list.
     */
    public static ArrayList<Category> findCategoryPath(long id, ArrayList<Category> categories) {
        ArrayList<Category> listCategories = new ArrayList<>();
        for (Category cat : categories) {
            if (id == cat.getId()) {
                listCategories.add(cat);
            } else if (cat.getSubCategories() != null) {
                ArrayList<Category> sub = findCategoryPath(id, cat.getSubCategories());
                if (!sub.isEmpty()) {
                    listCategories.add(cat);
                    listCategories.addAll(sub);
                }
            }
        }
        return listCategories;
    }

    /**
     * Wraps the id in a one-element array, so the result is the first match in depth-first,
     * parent-before-children order, or null.
     */
    public static Category findFirstCategory(long id, ArrayList<Category> categories) {
        ArrayList<Category> category = findCategoriesByIds(new long[] { id }, categories);
        return category.isEmpty() ? null : category.get(0);
    }

    /**
     * Collects every category whose id is in ids, parents before their descendants. The break only
     * stops scanning ids for this node, so a node is added once even if its id appears twice in
     * ids, and its subcategories are searched whether or not it matched.
     */
    public static ArrayList<Category> findCategoriesByIds(long[] ids, ArrayList<Category> categories) {
        ArrayList<Category> listCategories = new ArrayList<>();
        for (Category cat : categories) {
            for (long id : ids) {
                if (id == cat.getId()) {
                    listCategories.add(cat);
                    break;
                }
            }
            if (cat.getSubCategories() != null) listCategories.addAll(
                    findCategoriesByIds(ids, cat.getSubCategories())
            );
        }
        return listCategories;
    }

    /**
     * Compares parsed Uri values rather than raw strings; a category whose url parses to null is
     * skipped, but its subcategories are still searched.
     */
    public static Category findCategoryByUrl(String url, ArrayList<Category> categories) {
        Uri urlUri = UrlUtils.parseUri(url);
        for (Category cat : categories) {
            Uri catUri = UrlUtils.parseUri(cat.getUrl());
            if (catUri != null && catUri.equals(urlUri)) return cat;
            if (cat.getSubCategories() != null) {
                Category sub = findCategoryByUrl(url, cat.getSubCategories());
                if (sub != null) return sub;
            }
        }
        return null;
    }

    public static CategoryFilter buildCategoryRoot(SearchMode mode, ArrayList<CategoryFilter> categories) {
        // A null list returns null before the mode is examined, so a null result can come from
        // either check.
        if (categories == null) return null;
        // A null result means the mode is neither overview nor search; -1001 is the id
        // reserved for this synthetic root.
        return switch(mode) {
            case OVERVIEW ->
                    new CategoryFilter(Filter.FilterType.CATEGORY, -1001L, ResourceStrings.getText(2131886178), categories, 0);
            case SEARCH ->
                    new CategoryFilter(Filter.FilterType.SEARCH_CATEGORY, -1001L, ResourceStrings.getText(2131886178), categories, 0);
            default -> null;
        };
    }

    /**
     * Returns a new CATEGORY filter for the first match at level 0, so the depth of the match in
     * the tree is not kept.
     */
    public static CategoryFilter findCategoryById(long id, ArrayList<Category> categories) {
        for (Category cat : categories) {
            if (id == cat.getId()) return new CategoryFilter(Filter.FilterType.CATEGORY, cat.getId(), cat.getName(), 0);
            if (cat.getSubCategories() != null) {
                CategoryFilter listFilters = findCategoryById(id, cat.getSubCategories());
                if (listFilters != null) return listFilters;
            }
        }
        return null;
    }

    /**
     * Pre-order flatten: each category is followed at once by its descendants, one level deeper;
     * level 0 on [A[B]] gives A at 0 and then B at 1.
     */
    public static ArrayList<CategoryFilter> flattenCategories(int level, ArrayList<Category> pCategories) {
        ArrayList<CategoryFilter> listFilters = new ArrayList<>();
        for (Category cat : pCategories) {
            listFilters.add(new CategoryFilter(Filter.FilterType.CATEGORY, cat.getId(), cat.getName(), level));
            if (cat.getSubCategories() != null) listFilters.addAll(
                    flattenCategories(level + 1, cat.getSubCategories())
            );
        }
        return listFilters;
    }

    /**
     * Keeps only branches that lead to a listed id: a category is emitted if it or any descendant
     * matches, and its children are filtered the same way, so sibling branches without a match are
     * pruned. Each level calls containsAnyId, which walks the whole subtree again.
     */
    public static ArrayList<CategoryFilter> flattenSearchCategories(int level, ArrayList<Category> pCategories, long[] ids) {
        ArrayList<CategoryFilter> listFilters = new ArrayList<>();
        for (Category cat : pCategories) {
            if (containsAnyId(cat, ids)) {
                listFilters.add(new CategoryFilter(Filter.FilterType.SEARCH_CATEGORY, cat.getId(), cat.getName(), level));
                if (cat.getSubCategories() != null) listFilters.addAll(
                        flattenSearchCategories(level + 1, cat.getSubCategories(), ids)
                );
            }
        }
        return listFilters;
    }

    /**
     * True if cat or any of its descendants has one of the ids; an empty ids array gives false.
     */
    public static boolean containsAnyId(Category cat, long[] ids) {
        for (long id : ids) {
            if (cat.getId() == id) return true;
            if (cat.getSubCategories() != null) for (Category subCat : cat.getSubCategories()) {
                if (containsAnyId(subCat, ids)) return true;
            }
        }
        return false;
    }

    /**
     * Starts from the products of categoryId, or from every cached product when categoryId is
     * null, and returns an empty set at once if that starting set is empty. The LinkedHashSet
     * keeps the order of the starting set.
     */
    public static LinkedHashSet<Long> filterProductIds(Long categoryId, Long[] valueIds, Double[] aPrice) {
        LinkedHashSet<Long> sProductIds = new LinkedHashSet<>();
        if (categoryId != null) {
            LinkedHashSet<Long> sCategoryProductIds = AppCache.getFilterValues().filterIndex.get(categoryId);
            if (sCategoryProductIds == null || sCategoryProductIds.isEmpty()) return sProductIds;
            sProductIds.addAll(sCategoryProductIds);
        } else {
            LinkedHashSet<Long> sAllProductIds = new LinkedHashSet<>(
                    AppCache.getFilterValues().products.keySet()
            );
            if (sAllProductIds.isEmpty()) return sProductIds;
            sProductIds.addAll(sAllProductIds);
        }
        // Selected values inside one FilterCategoryItem are unioned and the groups are then
        // intersected with retainAll, so red or blue in one group plus M in another gives (red ∪
        // blue) ∩ M. Groups with no selected value are left out, so they do not empty the result.
        if (valueIds != null && valueIds.length != 0) {
            ArrayList<LinkedHashSet<Long>> listValueIds = new ArrayList<>();
            for (FilterCategoryItem fcItem : AppCache.getLoadedFilterValues()) {
                LinkedHashSet<Long> sFcItemValues = new LinkedHashSet<>();
                for (FilterValue fValue : fcItem.getProductFilterValues()) {
                    if (ArraySearch.indexOf(valueIds, fValue.getId(), 0) != -1) {
                        LinkedHashSet<Long> sValueIds = AppCache.getFilterValues().filterIndex.get(fValue.getId());
                        // A selected value with no index entry ends the whole filter with an empty
                        // set.
                        if (sValueIds != null) sFcItemValues.addAll(sValueIds);
                        else return new LinkedHashSet<>();
                    }
                }
                if (!sFcItemValues.isEmpty()) listValueIds.add(sFcItemValues);
            }
            for (int i = 0; i < listValueIds.size(); i++) sProductIds.retainAll(listValueIds.get(i));
        }
        // aPrice is read as [min, max], both ends inclusive, so it needs at least two elements.
        if (aPrice != null) {
            // Removing through the iterator prunes the set in place without a
            // ConcurrentModificationException.
            Iterator<Long> itProductIds = sProductIds.iterator();
            while (itProductIds.hasNext()) {
                Long productId = itProductIds.next();
                ProductSummary product = AppCache.getFilterValues().products.get(productId);
                if (product.getPrice() < aPrice[0] || product.getPrice() > aPrice[1]) itProductIds.remove();
            }
        }
        return sProductIds;
    }

    /**
     * For any gap value − first of at most 1, including a negative gap, the result is about first
     * + 1.01; for example, first 10 and value 10.4 give 1 − 0.4 + 0.010000000000000009 + 10.4 ≈
     * 11.01. A gap above 1 returns value unchanged.
     */
    public static double nextPriceBoundary(double first, double value) {
        double subtracted = value - first;
        if (Double.compare(subtracted, 0) == 0) return value + 1.01;
        if (Double.compare(subtracted, 1) == 0) return value + 0.010000000000000009;
        if (Double.compare(subtracted, 1) < 0) return 1 - subtracted + 0.010000000000000009 + value;
        return value;
    }

}
