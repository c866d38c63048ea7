/*
 * Stores a binder, which may be null, in a bundle under a key.
 */
package l1

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
