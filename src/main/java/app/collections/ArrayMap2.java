// Stand-in for the Quatato feedback SDK's map of the captured nodes of an interaction, by path (the
// SDK is not served).
package app.collections;

import androidx.collection.ArrayMap;

public final class ArrayMap2<K, V> extends ArrayMap<K, V> {
}
