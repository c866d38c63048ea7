package ko

import androidx.lifecycle.i0_2
import app.core.result.Pair2
import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException

/**
 * Returns scope from [ScopedMap] or throws if there is no entry with such key.
 */
fun scopeOf(scopedMap: Map<String, Any?>): Any? {
    // A ScopedMap answers through scope() alone; its "scope" entry, if any, is never read.
    return when (scopedMap) {
        is ScopedMap<*, *> -> scopedMap.scope()
        else -> {
            val scope = scopedMap["scope"]
            // A null value only counts as missing when the key itself is absent
            if (scope == null && !scopedMap.containsKey("scope")) {
                throw NoSuchElementException("Key scope is missing in the map.")
            }
            scope
        }
    }
}

/**
 * Returns a new [LinkedHashMap] with the specified contents, given as a list of pairs
 * where the first component is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last
 * of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 *
 */
inline fun <K, V> pairsToLinkedMap(vararg pairs: Pair2<K, V>): LinkedHashMap<K, V> =
    LinkedHashMap<K, V>(i0_2.U(pairs.size)).apply {
        // Later pairs overwrite earlier ones with the same key, but the key keeps its first
        // insertion position.
        for (pair in pairs) put(pair.first, pair.second)
    }

@PublishedApi
internal fun <K, V> ArrayList<Pair2<K, V>>.listToMap(): Map<K, V> =
    when (size) {
        // An empty list yields the shared emptyMap() instead of allocating a new map.
        0 -> emptyMap()
        // A single pair becomes an immutable singleton map with no hashing table.
        1 -> get(0).let { Collections.singletonMap(it.first, it.second) }
        else -> LinkedHashMap<K, V>(i0_2.U(size)).also { it.putAllPairs(this) }
    }

@PublishedApi
internal fun <K, V> LinkedHashMap<K, V>.optimizeReadOnlyMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> i0_2.A0(this)
        else -> toLinkedMap()
    }

@PublishedApi
internal fun <K, V> LinkedHashMap<K, V>.putAllPairs(pair2s: ArrayList<Pair2<K, V>>) {
    for (pair2 in pair2s) put(pair2.first, pair2.second)
}

/**
 * The copy iterates in the source map's iteration order.
 */
@PublishedApi
internal fun <K, V> Map<out K, V>.toLinkedMap() = LinkedHashMap<K, V>(this)
