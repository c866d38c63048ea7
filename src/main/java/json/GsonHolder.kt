/*
 * Shared Gson instance that refuses Unsafe allocation and reflection into platform classes.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ReflectionAccessFilter

val GSON: Gson = GsonBuilder()
    .disableJdkUnsafe()
    .addReflectionAccessFilter(ReflectionAccessFilter.BLOCK_ALL_PLATFORM)
    .create()
