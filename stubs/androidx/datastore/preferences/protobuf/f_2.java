// R8's outlined static helpers, filed under this minified name: the last list item, string joins, encoder field descriptors.
package androidx.datastore.preferences.protobuf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    /** the item fromEnd places from the end of the list (1 is the last) */
    public static Object n(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** text followed by the number */
    public static String o(int number, String text) {
        return text + number;
    }

    /** a field's properties: the annotation type and its value */
    public static HashMap v(Class annotationType, Object value) {
        HashMap properties = new HashMap();
        properties.put(annotationType, value);
        return properties;
    }

    /** a field's properties: the annotation type and its value */
    public static HashMap w(Class annotationType, Object value) {
        return v(annotationType, value);
    }

    /** the descriptor of field number tag, with its properties */
    public static Map k(Map properties, int tag) {
        HashMap descriptor = new HashMap(properties);
        descriptor.put(Integer.class, tag);
        return descriptor;
    }

    /** the descriptor of field number tag, with its properties */
    public static Map l(Map properties, int tag) {
        return k(properties, tag);
    }

    /** the top-level descriptor */
    public static Map C(Map properties) {
        return java.util.Collections.unmodifiableMap(properties);
    }

    /** the exception for a value no encoder is registered for */
    public static RuntimeException m(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
