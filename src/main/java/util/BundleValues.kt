package util

import android.os.Bundle

/**
 * The value stored under [key], or null when there is no bundle, no such key, or a value of
 * another type.
 */
inline fun <reified T> getBundleValue(bundle: Bundle?, key: String): T? {
    @Suppress("DEPRECATION")
    return bundle?.get(key) as? T
}
