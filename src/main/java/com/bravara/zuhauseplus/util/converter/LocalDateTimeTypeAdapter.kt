/*
 * Converts LocalDateTime to and from Gson JSON as an object holding a nested "date" object and a
 * nested "time" object. Each half is handled by LocalDateTypeAdapter.readDate/writeDate and
 * LocalTimeTypeAdapter.readTime/writeTime, so the field names and rules of those adapters apply
 * inside it. JSON null and Kotlin null map to each other in both directions.
 */
package com.bravara.zuhauseplus.util.converter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

object LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime?>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDateTime? {
        return when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                var date: LocalDate? = null
                var time: LocalTime? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Keys may come in any order; unknown keys are skipped, and a repeated key
                    // keeps its last value.
                    when (reader.nextName()) {
                        "date" -> date = LocalDateTypeAdapter.readDate(reader)
                        "time" -> time = LocalTimeTypeAdapter.readTime(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // A "date" or "time" given as JSON null also lands here, because the nested
                // readers return null for it.
                if (date == null) throw JsonParseException("Missing date")
                if (time == null) throw JsonParseException("Missing time")

                LocalDateTime.of(date, time)
            }

            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> throw JsonParseException("Unexpected JSON token " + reader.peek())
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, dateTime: LocalDateTime?) {
        if (dateTime != null) {
            writer
                .beginObject()
                .name("date")
                .apply { LocalDateTypeAdapter.writeDate(this, dateTime.toLocalDate()) }
                .name("time")
                .apply { LocalTimeTypeAdapter.writeTime(this, dateTime.toLocalTime()) }
                .endObject()
        } else {
            writer.nullValue()
        }
    }
}
