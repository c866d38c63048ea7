/*
 * Turns an api value into a Long by trying three readings in order: a whole number, then a
 * date-time without offset read as UTC, then an ISO instant. Both date forms become epoch
 * milliseconds.
 */
package com.bravara.zuhauseplus.data.appapi.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/**
 * Json deserializer that converts an api value to a Long: either a plain
 * number or a date-time string converted to epoch milliseconds
 */
class ApiLongJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any =
        with(json.asString) {
            try {
                toLong()
            } catch (nfe: NumberFormatException) {
                try {
                    // A local date-time has no zone, so it is pinned to UTC before conversion.
                    LocalDateTime.parse(this).toInstant(ZoneOffset.UTC).toEpochMilli()
                } catch (iae: DateTimeParseException) {
                    try {
                        // Covers strings that carry an offset or a trailing Z, which the local
                        // parse rejects.
                        Instant.parse(this).toEpochMilli()
                    } catch (iae2: Exception) {
                        // A decimal such as 1.5 fails all three readings and ends here.
                        throw JsonParseException("Can't parse String to Long Number")
                    }
                }

            }
        }
}
