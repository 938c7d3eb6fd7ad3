// Gson's LinkedTreeMap under its minified name, handing each map member on to a real LinkedTreeMap.
package com.google.gson.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Forwards each map call to a LinkedTreeMap it wraps, so the object itself is not a LinkedTreeMap,
 * unlike Gson's class.
 */
public class m_2 extends AbstractMap<Object, Object> {
    public final LinkedTreeMap<Object, Object> map;

    public m_2(boolean allowNullValues) {
        this.map = new LinkedTreeMap<>(allowNullValues);
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
