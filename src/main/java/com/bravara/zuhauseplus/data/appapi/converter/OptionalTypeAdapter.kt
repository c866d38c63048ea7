/*
 * Converts java.util.Optional values to and from JSON objects of the form {"value": ...}, handing
 * the inner value to the wrapped content adapter. Writing always produces an object, while reading
 * also accepts a bare null.
 */
package com.bravara.zuhauseplus.data.appapi.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Optional

/**
 * TypeAdapter to read/write `java.util.Optional` values as `{ "value": ... }` objects.
 */
class OptionalTypeAdapter<T: Any>(
    private val contentAdapter : TypeAdapter<T>
) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        val peekedToken = reader.peek()
        return when (peekedToken) {
            // A bare JSON null has to be consumed before returning, or the reader would stay
            // positioned on it.
            JsonToken.NULL -> {
                reader.nextNull()
                Optional.empty<Any?>()
            }
            JsonToken.BEGIN_OBJECT -> {
                // Read a { "value": theValue }
                var value: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Any other keys are skipped. If "value" appears twice, the last read wins,
                    // and if it is missing the result is an empty Optional.
                    if ("value" == reader.nextName()) {
                        value = contentAdapter.read(reader)
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                Optional.ofNullable(value)
            }
            else -> throw UnsupportedOperationException("Unexpected JSON token $peekedToken")
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Any?) {
        // Both a null reference and an empty Optional are written as {"value":null}, so write
        // never emits a bare null.
        val optional = value as Optional<*>?
        writer.beginObject()
        writer.name("value")
        if (optional != null && optional.isPresent()) {
            contentAdapter.write(writer, optional.get() as? T)
        } else {
            writer.nullValue()
        }
        writer.endObject()
    }
}
