package app.layout;

import app.content.DensityUtils;

/**
 * The divider looks of lists and sections: a color and a size in pixels (the line's thickness,
 * or the gap when the color is transparent).
 */
public enum DividerStyle {
    /** A hairline between list rows. */
    DEFAULT(0x1F000000, 1.0f),
    /** A wider line between grid rows of product lists. */
    DIVIDER_1(0x1F000000, 4.0f),
    /** A gap between the cards of a horizontal row. */
    DIVIDER_2(0x00000000, 8.0f),
    /** A gap between option and variant rows. */
    DIVIDER_3(0x00000000, 4.0f),
    /** A gap between the tiles of a home section. */
    DIVIDER_4(0x00000000, 2.0f),
    /** A line drawn as a view of its own, under a top bar or above a bottom bar. */
    DEFAULT_VIEW_LINE(0x1F000000, 1.0f);

    public final int color;
    public final float size;

    DividerStyle(int color, float sizeDp) {
        this.color = color;
        // Converted once when the enum is first used, so each size keeps the density of that
        // moment. Colors with alpha 0 draw nothing in DividerDecoration; only the gap stays.
        this.size = DensityUtils.dpToPx(sizeDp);
    }
}
