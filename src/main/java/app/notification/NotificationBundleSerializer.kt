package app.notification

import android.os.PersistableBundle
import com.google.gson.reflect.TypeToken
import json.GSON

internal object NotificationBundleSerializer {

    @JvmField
    val gson = GSON

    @JvmStatic
    fun deserializeBundle(string: String): PersistableBundle {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val properties = gson.fromJson<Map<String, Any>>(string, type)

        return PersistableBundle().apply {
            properties.forEach {
                val value = it.value
                // With default Gson settings, untyped JSON numbers arrive as Double, so the Int
                // and Long branches rarely match. Booleans, nulls, lists and nested objects throw.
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

                    else -> throw UnsupportedOperationException("Not yet supported value Type")
                }
            }
        }
    }
}
