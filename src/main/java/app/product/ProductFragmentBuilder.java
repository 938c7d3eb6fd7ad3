/*
 * Collects product and badge values into one Bundle. createFragment then picks the fragment class
 * from the configured product page layout and attaches that Bundle as its arguments. Each setter
 * writes one fixed key, so a repeated call overwrites the earlier value. The short-named methods
 * only forward to the matching long-named setter. Values set before build or createFragment go
 * into the arguments passed at that call.
 */
package app.product;

import android.os.Bundle;

import app.model.catalog.Product;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ProductFragmentBuilder {

    /**
     * The same Bundle instance is handed to setArguments on every createFragment call.
     */
    public final Bundle args = new Bundle();

    public ProductFragmentBuilder() {}

    public final BaseProductFragment createFragment() {
        BaseProductFragment fragment;
        // PRODUCT_PAGE_1 and any layout not listed here both yield ProductFragment2.
        switch (StoreConfig.getProductPageLayout()) {

            case PRODUCT_PAGE_1:
                fragment = new ProductFragment2();
                break;

            case PRODUCT_PAGE_3:
                fragment = new ProductDetailFragment();
                break;

            case PRODUCT_PAGE_9:
                fragment = new ProductFragment5();
                break;

            case PRODUCT_PAGE_17:
                fragment = new ProductFragment6();
                break;

            case PRODUCT_PAGE_18:
                fragment = new ProductFragment();
                break;

            case PRODUCT_PAGE_20:
                fragment = new ProductFragment3();
                break;

            default:
                fragment = new ProductFragment2();
                break;
        }
        // Arguments are attached before the fragment is returned, so the caller gets a fragment
        // that already carries every value set so far.
        fragment.setArguments(args);
        return fragment;
    }

    public final void setBadgeDiscountPercentage(double percentage) {
        args.putDouble("badgeDiscountPercentage", percentage);
    }

    public final void setBadgeIsSale(boolean isSale) {
        args.putBoolean("badgeIsSale", isSale);
    }

    public final void setBadgeProductLabelColor(int color) {
        args.putInt("badgeProductLabelColor", color);
    }

    public final void setBadgeProductLabelName(String labelName) {
        args.putString("badgeProductLabelName", labelName);
    }

    public final void setProductId(long productId) {
        args.putLong("productId", productId);
    }

    public final void setProductAllVariants(Product.StockSummary allVariants) {
        args.putParcelable("productAllVariants", allVariants);
    }

    public final void setProductBrand(String brand) {
        args.putString("productBrand", brand);
    }

    public final void setProductFullTitle(String fullTitle) {
        args.putString("productFullTitle", fullTitle);
    }

    public final void setProductImageUrl(String imageUrl) {
        args.putString("productImageUrl", imageUrl);
    }

    public final void setProductIsManyPrices(boolean isManyPrices) {
        args.putBoolean("productIsManyPrices", isManyPrices);
    }

    public final void setProductName(String name) {
        args.putString("productName", name);
    }

    public final void setProductOriginalPrice(double price) {
        args.putDouble("productOriginalPrice", price);
    }

    public final void setProductPrice(double price) {
        args.putDouble("productPrice", price);
    }

    /**
     * No method sets this flag to false; without a call, the key is simply absent.
     */
    public final void enableSharedTransitionAnim() {
        args.putBoolean("supportSharedTransitionAnim", true);
    }

    // The names the product lists call the setters by.
    public final void setId(long productId) {
        setProductId(productId);
    }

    public final void setImageUrl(String imageUrl) {
        setProductImageUrl(imageUrl);
    }

    public final void setBrand(String brand) {
        setProductBrand(brand);
    }

    public final void setName(String name) {
        setProductName(name);
    }

    public final void setFullTitle(String fullTitle) {
        setProductFullTitle(fullTitle);
    }

    public final void setPrice(double price) {
        setProductPrice(price);
    }

    public final void setOriginalPrice(double price) {
        setProductOriginalPrice(price);
    }

    public final void setManyPrices(boolean isManyPrices) {
        setProductIsManyPrices(isManyPrices);
    }

    /**
     * setVariants and setAllVariants both write the same productAllVariants key.
     */
    public final void setVariants(Product.StockSummary allVariants) {
        setProductAllVariants(allVariants);
    }

    public final void setAllVariants(Product.StockSummary allVariants) {
        setProductAllVariants(allVariants);
    }

    public final void setLabelName(String labelName) {
        setBadgeProductLabelName(labelName);
    }

    public final void setLabelColor(int color) {
        setBadgeProductLabelColor(color);
    }

    public final void setSale(boolean isSale) {
        setBadgeIsSale(isSale);
    }

    public final void setDiscountPercentage(double percentage) {
        setBadgeDiscountPercentage(percentage);
    }

    /**
     * prepare and enableSharedTransition are both aliases for enableSharedTransitionAnim.
     */
    public final void prepare() {
        enableSharedTransitionAnim();
    }

    public final void enableSharedTransition() {
        enableSharedTransitionAnim();
    }

    /**
     * Each call creates a new fragment instance.
     */
    public final BaseProductFragment build() {
        return createFragment();
    }
}
