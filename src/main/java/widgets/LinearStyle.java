package widgets;

/**
 * The size a linear progress indicator is declared with in a layout (attribute progressSize).
 */
public enum LinearStyle {
    /**
     * The id is set per constant, so reordering the constants does not change it.
     */
    SMALL(0),
    LARGE(1);

    private final int id;

    LinearStyle(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
