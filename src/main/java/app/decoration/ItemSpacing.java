package app.decoration;

import app.content.DensityUtils;

/**
 * Extra space, in dp, that a DividerDecoration leaves on each side of every item.
 */
public class ItemSpacing {
    public final float px;

    public ItemSpacing(int dp) {
        // The stored value is already in pixels: 8 dp at density 3 is 24.
        this.px = DensityUtils.dpToPx(dp);
    }
}
