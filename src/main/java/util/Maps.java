/*
 * Returns the map's value for key and throws NoSuchElementException when the key is absent; a
 * present key mapped to null returns null.
 */
package util;

import java.util.Map;
import java.util.NoSuchElementException;

public final class Maps {
    public static Object getValue(Map map, Object key) {
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}
