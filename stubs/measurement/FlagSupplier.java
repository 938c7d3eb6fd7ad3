// Stand-in for the Play services measurement flag supplier (Supplier) under the name the app uses.
package measurement;

public interface FlagSupplier {
    Object get();
}
