package widgets;

/**
 * The size a circular progress indicator is declared with in a layout (attribute progressSize).
 */
public enum CircularStyle {
    /**
     * The id stays with its constant, whatever order the constants are declared in.
     */
    SMALL(0),
    LARGE(1);

    private final int id;

    CircularStyle(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
