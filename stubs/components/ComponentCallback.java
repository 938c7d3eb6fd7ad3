// Stand-in for Firebase's ComponentFactory under the name the Firebase glue uses.
package components;

import di.DependencyContainer;

public interface ComponentCallback {
    Object create(DependencyContainer container);
}
