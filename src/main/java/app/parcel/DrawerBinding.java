package app.parcel;

/**
 * The drawer's views as the menu controller holds them.
 */
public final class DrawerBinding {
    /**
     * Held as Object; callers cast it to the binding type they expect.
     */
    public final Object binding;

    public DrawerBinding(Object binding) {
        this.binding = binding;
    }
}
