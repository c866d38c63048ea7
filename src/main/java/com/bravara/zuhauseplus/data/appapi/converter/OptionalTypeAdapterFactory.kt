package com.bravara.zuhauseplus.data.appapi.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Optional

/**
 *  A Gson TypeAdapterFactory for `java.util.Optional`s. An optional is written as `{ "value": ... }`,
 *  with a `null` value when it is unset or empty. Reading a JSON `null` yields an empty optional,
 *  reading an object yields an optional of its "value" entry.
 */
class OptionalTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Optional and its subtypes match; returning null lets Gson try its other factories.
        return if (Optional::class.java.isAssignableFrom(type.rawType)) {
            // Determine the content of the optional, i.e. the `T` in `Optional<T>`
            val parametrizedType: Type = when(val theType = type.type) {
                is WildcardType -> theType.upperBounds[0]
                is ParameterizedType -> theType.actualTypeArguments[0]
                else -> Any::class.java
            }

            // Optional<String> yields String; a raw Optional falls back to Any, read by Gson's
            // generic object adapter.
            val innerType = TypeToken.get(parametrizedType)

            val contentAdapter = gson.getAdapter(innerType)
            // Set the content adapter in the `OptionalTypeAdapter` so it can delegate to it.
            OptionalTypeAdapter(contentAdapter as TypeAdapter<Any>) as TypeAdapter<T>
        } else null
    }
}
