/*
 * Mutable settings object whose build() passes this instance to a new HeaderViewHolder. The fields
 * start as a null container, HEADER_1, zero spacing, and a null listener and link.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.ViewGroup;

import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class SectionBuilder {

    public ViewGroup container = null;
    public StartupConfig.HeaderSettings.HeaderStyle headerType = StartupConfig.HeaderSettings.HeaderStyle.HEADER_1;
    public int spacing = 0;
    public OnHeaderTypeSelectedListener listener = null;
    public AppStyleSettings.PageLink itemConfig = null;

    public final void build() {
        new HeaderViewHolder(this);
    }
}
