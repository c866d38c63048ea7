package collection;

import androidx.collection.ArrayMap;

/**
 * A map kept in two small arrays (ArrayMap), for holders with few entries.
 */
public final class CompactMap<K, V> extends ArrayMap<K, V> {
}
