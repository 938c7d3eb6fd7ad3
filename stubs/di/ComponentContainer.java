// Stand-in for Firebase's ComponentContainer under the name the app uses.
package di;

public interface ComponentContainer {
    Object get(Class<?> type);
}
