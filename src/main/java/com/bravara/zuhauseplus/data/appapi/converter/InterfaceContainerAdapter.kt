package com.bravara.zuhauseplus.data.appapi.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Interface Container Adapter
 *
 * Serializes an implementation of an interface into a container holding its type and its data,
 * and deserializes the data of such a container back into the implementation type.
 *
 * ```
 * interface Interface {}
 *
 * data class ImplementationA(...) : Interface
 * data class ImplementationB(...) : Interface
 *
 * ImplementationA(...) <-> {"type":"ImplementationA","data":{...}}
 * ImplementationB(...) <-> {"type":"ImplementationB","data":{...}}
 * ```
 */
private class InterfaceContainerAdapter<T: Any, IMPL : T>(
    private val entry: ContainerEntry<T, IMPL>
): JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(
        src: T,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Passing implementationType rather than typeOfSrc makes Gson write the fields of the
        // implementation class under "data".
        val element: JsonElement = context.serialize(src, entry.implementationType)
        return JsonObject().apply {
            addProperty("type", entry.type)
            add("data", element)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        // Any element that is not a JSON object fails this cast with a ClassCastException.
        val jsonObject = json as JsonObject
        // The "type" field is never checked; "data" is always read as entry.implementationType.
        val element: JsonElement = jsonObject.get("data")
        val result: Any = context.deserialize(element, entry.implementationType)
        return result as T
    }
}
