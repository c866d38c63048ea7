package extensions

import android.os.Bundle

/**
 * The value stored under [key], or null when there is no such key or it holds another type.
 */
inline fun <reified T> Bundle.getBundleValue(key: String): T? = util.getBundleValue<T>(this, key)
