package app.util

import android.os.Bundle

/**
 * The value stored under key, as the caller's type; null where the key is absent.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getBundleValue(key: String): T? = get(key) as T?
