/*
 * Converts LocalDate to and from a Gson JSON object with the integer fields "day", "month" and
 * "year". readDate and writeDate hold the logic, and the TypeAdapter methods only delegate to
 * them. LocalDateTimeTypeAdapter calls these helpers directly for its nested "date" object, so
 * changing the field names here also changes that format.
 */
package com.bravara.zuhauseplus.util.converter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDate

object LocalDateTypeAdapter : TypeAdapter<LocalDate?>() {

    @Throws(IOException::class)
    fun readDate(reader: JsonReader): LocalDate? {
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null

        return when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    // Fields are matched by name, so their order does not matter; unknown fields
                    // are skipped, and a repeated field keeps its last value.
                    when (reader.nextName()) {
                        "day" -> day = reader.nextInt()
                        "month" -> month = reader.nextInt()
                        "year" -> year = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // All three fields are required and are only checked after the whole object has
                // been read.
                if (year == null) throw JsonParseException("Missing year")
                if (month == null) throw JsonParseException("Missing month")
                if (day == null) throw JsonParseException("Missing day")

                // LocalDate.of checks the calendar itself, so day 31 with month 4 throws
                // DateTimeException rather than JsonParseException.
                LocalDate.of(year, month, day)
            }

            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> throw JsonParseException("Unexpected JSON token " + reader.peek())
        }
    }

    @Throws(IOException::class)
    fun writeDate(writer: JsonWriter, date: LocalDate?) {
        // Fields are written in the order day, month, year, which readDate accepts because it
        // matches by name.
        if (date != null) {
            writer.beginObject()
                .name("day")
                .value(date.dayOfMonth)
                .name("month")
                .value(date.monthValue)
                .name("year")
                .value(date.year)
                .endObject()
        } else {
            writer.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDate? {
        return LocalDateTypeAdapter.readDate(reader)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, date: LocalDate?) {
        LocalDateTypeAdapter.writeDate(writer, date)
    }
}
