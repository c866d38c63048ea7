package bundles

import android.os.Bundle

/**
 * The value stored under [key], or null when the key is absent or there is no bundle.
 */
fun Bundle?.getBundleValue(key: String): Any? = this?.get(key)
