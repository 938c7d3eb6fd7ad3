// Stands in for Dagger's Lazy (a value computed once, read by get()) under the name the app's InstanceFactory uses.
package app.lazy;

public interface LazyValue {
    Object get();
}
