// Stand-in for Firebase's Qualified (a component type) under the name the app uses.
package components;

public final class QualifiedType {
    public final Class<?> type;

    private QualifiedType(Class<?> type) {
        this.type = type;
    }

    public static QualifiedType of(Class<?> type) {
        return new QualifiedType(type);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the type only; Firebase's Qualified also compares the qualifier.
        return other instanceof QualifiedType && ((QualifiedType) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
