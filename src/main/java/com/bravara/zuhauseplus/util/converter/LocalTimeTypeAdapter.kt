/*
 * Converts LocalTime to and from a Gson JSON object with the integer fields "hour", "minute",
 * "second" and "nano". readTime and writeTime hold the logic, and the TypeAdapter methods only
 * delegate to them. LocalDateTimeTypeAdapter uses these helpers for its nested "time" object. JSON
 * null maps to a null LocalTime in both directions.
 */
package com.bravara.zuhauseplus.util.converter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalTime

object LocalTimeTypeAdapter : TypeAdapter<LocalTime?>() {

    @Throws(IOException::class)
    fun readTime(reader: JsonReader): LocalTime? {
        var hour: Int? = null
        var minute: Int? = null
        var second: Int? = null
        var nano: Int? = null

        return when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    // Fields are matched by name in any order, and unknown fields are skipped.
                    when (reader.nextName()) {
                        "hour" -> hour = reader.nextInt()
                        "minute" -> minute = reader.nextInt()
                        "second" -> second = reader.nextInt()
                        "nano" -> nano = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()
                // Every field is required, even when its value is zero, so an object holding only
                // hour and minute fails with "Missing second".
                if (hour == null) throw JsonParseException("Missing hour")
                if (minute == null) throw JsonParseException("Missing minute")
                if (second == null) throw JsonParseException("Missing second")
                if (nano == null) throw JsonParseException("Missing nano")

                // LocalTime.of allows hour 0–23, minute 0–59, second 0–59 and nano 0–999,999,999;
                // a value such as hour 24 throws DateTimeException.
                LocalTime.of(hour, minute, second, nano)
            }
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw JsonParseException("Unexpected JSON token " + reader.peek())
        }
    }

    @Throws(IOException::class)
    fun writeTime(writer: JsonWriter, time: LocalTime?) {
        if (time != null) {
            // All four fields are always written, with nano before second, so readTime can read
            // back any output from this method.
            writer
                .beginObject()
                .name("hour")
                .value(time.hour)
                .name("minute")
                .value(time.minute)
                .name("nano")
                .value(time.nano)
                .name("second")
                .value(time.second)
                .endObject()
        } else {
            writer.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalTime? {
        return LocalTimeTypeAdapter.readTime(reader)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, time: LocalTime?) {
        LocalTimeTypeAdapter.writeTime(writer, time)
    }
}
