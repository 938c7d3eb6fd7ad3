package geometry;

/**
 * A width and height in pixels, as of a camera preview or picture size.
 */
public final class PixelSize
{
    /**
     * Plain values with no check: zero or negative sizes are kept as given.
     */
    public final int width;
    public final int height;

    public PixelSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
