package collect;

import java.util.LinkedHashMap;

/**
 * Collects the entries of a map binding in insertion order; the component hands out a read-only
 * view of it.
 */
public final class MapCollector<K, V> {

    public final LinkedHashMap<K, V> map;

    public MapCollector(int expectedSize) {
        this.map = new LinkedHashMap<>(expectedSize);
    }
}
