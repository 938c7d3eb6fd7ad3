/*
 * Translates an ImageResizing constant to a small index by ordinal: FIT_CENTER gives 1,
 * CENTER_CROP gives 2, and every other constant gives 0.
 */
package app.home;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Maps image scale type ordinals to switch indices.
 */
public abstract class ImageScaleTypeMap {
    public static final int[] map = new int[StartupConfig.StyleSettings2.ImageResizing.values().length];

    static {
        // Each catch lets class setup continue if that constant is missing at run time.
        try {
            map[StartupConfig.StyleSettings2.ImageResizing.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StartupConfig.StyleSettings2.ImageResizing.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
