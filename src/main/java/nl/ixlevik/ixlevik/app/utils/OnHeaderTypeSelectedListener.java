/*
 * Single-method callback that receives one AppStyleSettings.PageLink through onSelected.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;

public interface OnHeaderTypeSelectedListener {
    void onSelected(AppStyleSettings.PageLink itemConfig);
}
