/*
 * Fills a table indexed by AnimationStyle ordinal. ANIMATION_2 gets 1 and every other style keeps
 * 0, so a switch over the table can treat unlisted styles as its default case. The catch leaves
 * the entry at 0 when ANIMATION_2 is absent at run time.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

// ordinal lookup table for switches over the animation type
public abstract class AnimationTypeSwitchMap {
    public static final int[] animationTypeMap;

    static {
        int[] ordinals = new int[StartupConfig.StyleSettings2.AnimationStyle.values().length];
        animationTypeMap = ordinals;
        try {
            ordinals[StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
