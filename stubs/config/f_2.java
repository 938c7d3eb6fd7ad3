// Stand-in for ML Kit's MlKitContext under its minified name: one instance of each component.
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each component lazily by reflection through a public no-argument constructor and needs no
 * initialization, unlike ML Kit's context, which takes components from registrars.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static f_2 c() {
        return INSTANCE;
    }

    public synchronized Object a(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
