/*
 * Rebuilds a PersistableBundle from a JSON object string. Gson parses the string into a map, and
 * each entry is put under its key with the setter that matches the value's runtime type.
 */
package app.notification

import android.os.PersistableBundle
import com.google.gson.reflect.TypeToken
import json.GSON

internal object NotificationBundleSerializer {

    @JvmField
    val gson = GSON

    @JvmStatic
    fun deserializeBundle(string: String): PersistableBundle {
        // The TypeToken keeps the generic Map type at runtime, so Gson can return a map of untyped
        // values.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val properties = gson.fromJson<Map<String, Any>>(string, type)

        return PersistableBundle().apply {
            properties.forEach {
                val value = it.value
                // With default Gson settings, untyped JSON numbers arrive as Double, so the Int
                // and Long branches rarely match. An array arrives as a list, its numbers as
                // Double too. Nulls and nested objects throw.
                when (value) {
                    is String -> {
                        putString(it.key, value)
                    }

                    is Int -> {
                        putInt(it.key, value)
                    }

                    is Double -> {
                        putDouble(it.key, value)
                    }

                    is Long -> {
                        putLong(it.key, value)
                    }

                    is Boolean -> {
                        putBoolean(it.key, value)
                    }

                    is List<*> -> {
                        // The first element decides the array type, so an empty list becomes an
                        // empty string array. For example, [1, 2] becomes the double array 1.0,
                        // 2.0, while ["a", true] throws ClassCastException on the cast to String.
                        when (value.firstOrNull()) {
                            is Boolean -> putBooleanArray(it.key, value.map { e -> e as Boolean }.toBooleanArray())
                            is Double -> putDoubleArray(it.key, value.map { e -> e as Double }.toDoubleArray())
                            else -> putStringArray(it.key, value.map { e -> e as String }.toTypedArray())
                        }
                    }

                    else -> throw UnsupportedOperationException("Not yet supported value Type")
                }
            }
        }
    }
}
