package widgets;

/**
 * The kind of checkbox a layout declares (attribute checkboxType): loyalty checkboxes take the
 * loyalty colour, the others the main colour.
 */
public enum CheckboxType {
    /**
     * Each id is fixed per constant and does not depend on declaration order.
     */
    DEFAULT(0),
    LOYALTY(1);

    private final int id;

    CheckboxType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
