// Stand-in for Firebase's ComponentContainer under the name the flag provider uses.
package containers;

public interface ComponentContainer {
    Object get(Class<?> type);
}
