/*
 * Plain mutable holder with a container, a layout type from the style settings, a position, and
 * four DynamicLinkShareAction text slots; it has no behavior.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.checkout.DynamicLinkShareAction;

import android.view.ViewGroup;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class FormSection {
    public ViewGroup container;
    public StartupConfig.StyleSettings2.SearchType layoutType;
    public DynamicLinkShareAction primaryText;
    public DynamicLinkShareAction secondaryText;
    public int position;
    public DynamicLinkShareAction hintText;
    public DynamicLinkShareAction errorText;
}
