// Stand-in for the measurement flags' Supplier under the name the flag provider uses.
package support;

public interface ValueSupplier {
    Object supply();
}
