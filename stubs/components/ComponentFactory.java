// Stand-in for Firebase's ComponentFactory under the name the flag provider uses.
package components;

import containers.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
