// The component dependency CompatController's factory looks up (members only: R8-merged component internals).
package compat;

public interface CompatDependency {
}
