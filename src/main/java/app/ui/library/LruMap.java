/*
 * Caps a LinkedHashMap at 200 entries; the constructor's accessOrder flag decides whether the
 * eldest entry is the oldest inserted or the least recently accessed. Each lookup and removal
 * override checks argument types first. A non-String key, or a value that is not f0.g_2, gets
 * false, null or the given default without touching the map. Otherwise the argument is cast and
 * the call is passed to LinkedHashMap.
 */
package app.ui.library;

import java.util.LinkedHashMap;
import java.util.Map;

// Map keyed by String that drops its eldest entry once it holds more than 200.
public final class LruMap extends LinkedHashMap {
    @Override
    public boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        // The instanceof guard above means a key of another type never reaches LinkedHashMap, so
        // mixed-type lookups return false instead of comparing against String keys.
        return super.containsKey((String) obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        if (!(obj instanceof f0.g_2)) {
            return false;
        }
        return super.containsValue((f0.g_2) obj);
    }

    @Override
    public Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (f0.g_2) super.get((String) obj);
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        // The default is cast to f0.g_2 as well, so it must be that type or null once the key
        // passes the String check.
        return (f0.g_2) super.getOrDefault((String) obj, (f0.g_2) obj2);
    }

    @Override
    public Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (f0.g_2) super.remove((String) obj);
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof f0.g_2)) {
            return false;
        }
        return super.remove((String) obj, (f0.g_2) obj2);
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap consults this after each insertion. When the 201st entry arrives, the
        // result is true and the eldest entry is dropped, so the size settles back at 200.
        return size() > 200;
    }

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
