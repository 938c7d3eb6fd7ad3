// Stand-in for Firebase's ComponentFactory under the name the app uses.
package factory;

import di.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
