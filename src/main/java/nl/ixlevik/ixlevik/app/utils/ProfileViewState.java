/*
 * Mutable settings holder with defaults: layout TOPBAR_1, one column, and zero spacing and
 * padding. Every listener, container and reference is null until assigned.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.ViewGroup;

import callbacks.ClickCallback;
import app.checkout.HomeFragment;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TopBarStyle;

public final class ProfileViewState {
    public LongPressCallback longClickListener = null;
    public int spacing = 0;
    public OrderActions clickListener = null;
    public ViewGroup secondaryContainer = null;
    public TopBarStyle layoutType = TopBarStyle.TOPBAR_1;
    public int padding = 0;
    public ClickCallback order = null;
    public ViewGroup container = null;
    public int columnCount = 1;
    public HomeFragment profile = null;
}
