/*
 * Abstract base that keeps a MapConfig, an AMap and two HashMaps, keyedEntries and urlEntries,
 * each created empty with initial capacity 12, for its subclasses.
 */
package app.map;

import app.plugin2.MapConfig;

import com.amap.api.maps.AMap;

import java.util.HashMap;

public abstract class MapResourceHolder {
    public final MapConfig config;
    public final AMap map;
    public final HashMap keyedEntries;
    public final HashMap urlEntries;

    public MapResourceHolder(MapConfig config, AMap map) {
        this.config = config;
        this.map = map;
        this.keyedEntries = new HashMap(12);
        this.urlEntries = new HashMap(12);
    }
}
