package app.home;

import nl.ixlevik.ixlevik.app.model.gson.startup.homepage.ImageSettings;

/**
 * Maps image scale type ordinals to switch indices.
 */
public abstract class ImageScaleTypeMap {
    /**
     * Entries left at 0 mean the scale type has no mapped branch.
     */
    public static final int[] map = new int[ImageSettings.ImageScale.values().length];

    static {
        try {
            map[ImageSettings.ImageScale.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageSettings.ImageScale.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
