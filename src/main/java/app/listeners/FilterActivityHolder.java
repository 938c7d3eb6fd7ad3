/*
 * Keeps a final FilterActivity reference and adds no behaviour.
 */
package app.listeners;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;

public final class FilterActivityHolder {

    public final FilterActivity activity;

    public FilterActivityHolder(FilterActivity activity) {
        this.activity = activity;
    }
}
