// Stand-in for Firebase's component Provider under the name the app uses.
package provider;

public interface ValueProvider {
    Object get();
}
