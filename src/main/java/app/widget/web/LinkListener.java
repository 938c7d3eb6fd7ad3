package app.widget.web;

import app.model.catalog.CatalogData;

/**
 * Get notified from the result of the calculation how the URL is used.
 */
public interface LinkListener {

    /**
     * Called for a website link that matched a product category.
     */
    public void onResolved (CatalogData.Category category);

    /**
     * Called for a website link that matched no category.
     */
    public void onUnresolved (String url);

    public void onExternal (String url);

    /**
     * Called for a link on the dynamic-link domain.
     */
    public void onInternal (String url);

}
