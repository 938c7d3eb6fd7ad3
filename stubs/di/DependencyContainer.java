// Stand-in for Firebase's ComponentContainer (its set lookup) under the name the app uses.
package di;

import java.util.Set;

import components.QualifiedType;

public interface DependencyContainer {
    Set setOf(QualifiedType type);
}
