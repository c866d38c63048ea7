package com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading

import androidx.annotation.Keep
import app.meter.MeterReadingInputType
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.meter.TariffType
import com.bravara.zuhauseplus.model.meter.MellaFen
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

@Keep
data class OfflineMeterReadingEntityContent(
    @SerializedName("id") val id: String? = null,
    @SerializedName("htValue") val htValue: Int = 0,
    @SerializedName("ntValue") val ntValue: Int = 0,
    @SerializedName("readingDateTime") val readingDateTime: String? = null,
    @SerializedName("state") val state: OfflineMeterReadingStateEntity? = null,
    @SerializedName("meterNumber") val meterNumber: String? = null,
    @SerializedName("contractNumber") val contractNumber: String? = null,
    @SerializedName("contractAccountNumber") val contractAccountNumber: String? = null,
    @SerializedName("meterType") val meterType: MeterTypeEntity? = null,
    @SerializedName("obisHt") val obisHt: String? = null,
    @SerializedName("obisNt") val obisNt: String? = null,
    @SerializedName("errorDescription") val errorDescription: String? = null,
    @SerializedName("forceSave") val forceSave: Boolean = false,
    @SerializedName("inputType") val inputType: OfflineMeterReadingInputType? = null
) {
    fun toDomain(): OfflineMeterReading {
        // A missing id becomes the string "0".
        val id = id ?: "0"
        // Stored values are either local date-times or UTC instants
        val readingDate = try {
            // Succeeds for values written by fromDomain, which carry no zone suffix.
            LocalDateTime.parse(readingDateTime).toLocalDate()
        } catch (e: DateTimeParseException) {
            // Values ending in a zone such as Z fail above and are read as instants, with the
            // calendar date taken in UTC, so it may differ from the device's local date; if this
            // parse also fails, the DateTimeParseException propagates.
            LocalDateTime.from(Instant.parse(readingDateTime).atZone(ZoneId.of("UTC"))).toLocalDate()
        }
        // A stored reading without a state defaults to SYNC.
        val state = state?.toDomain() ?: OfflineMeterReadingState.SYNC
        val contractNumber = contractNumber ?: ""
        val meterNumber = meterNumber ?: ""
        val errorDescription = errorDescription
        val forceSave = forceSave
        // A null input type and APP both map to the plain APP channel.
        val inputType = when (inputType) {
            OfflineMeterReadingInputType.APP_EDITED -> MeterReadingInputType.APP_EDITED
            OfflineMeterReadingInputType.APP_MANUAL -> MeterReadingInputType.APP_MANUAL
            OfflineMeterReadingInputType.APP_SCAN -> MeterReadingInputType.APP_SCAN
            else -> MeterReadingInputType.APP
        }
        // Only DOUBLE_COUNTER yields a second record, built from obisNt and ntValue;
        // SINGLE_COUNTER or a missing meterType yields just the HT record. Tariff type is not
        // stored, so every rebuilt record gets TYPE_UNKNOWN.
        val counterRecords = when (meterType) {
            MeterTypeEntity.DOUBLE_COUNTER ->
                listOf(
                    MellaFen(TariffType.TYPE_UNKNOWN, obisHt ?: "", htValue),
                    MellaFen(TariffType.TYPE_UNKNOWN, obisNt ?: "", ntValue)
                )

            else ->
                listOf(
                    MellaFen(TariffType.TYPE_UNKNOWN, obisHt ?: "", htValue)
                )
        }
        return OfflineMeterReading(
            id = id,
            createdAt = readingDate,
            state = state,
            contractNumber = contractNumber,
            meterNumber = meterNumber,
            errorDescription = errorDescription,
            isForceSave = forceSave,
            inputType = inputType,
            counterRecords = counterRecords
        )
    }

    companion object {
        @JvmStatic
        fun fromDomain(domain: OfflineMeterReading) =
            domain.let {
                // Expects at least one counter record, since first() throws NoSuchElementException
                // on an empty list; a second record, if present, fills the NT fields, and records
                // beyond the second are not stored.
                OfflineMeterReadingEntityContent(
                    id = it.id,
                    htValue = domain.counterRecords.first().value,
                    ntValue = domain.counterRecords.getOrNull(1)?.value ?: 0,
                    readingDateTime = domain.createdAt.atStartOfDay().toString(),
                    state = OfflineMeterReadingStateEntity.fromDomain(domain.state),
                    meterNumber = domain.meterNumber,
                    contractNumber = domain.contractNumber,
                    contractAccountNumber = domain.contractNumber,
                    meterType = when {
                        // Example: records [HT, NT] give DOUBLE_COUNTER, while one record, or
                        // three, give SINGLE_COUNTER.
                        domain.counterRecords.size == 2 -> MeterTypeEntity.DOUBLE_COUNTER
                        else -> MeterTypeEntity.SINGLE_COUNTER
                    },
                    obisHt = domain.counterRecords.first().obisCode,
                    obisNt = domain.counterRecords.getOrNull(1)?.obisCode,
                    errorDescription = domain.errorDescription,
                    forceSave = domain.isForceSave,
                    inputType = when (domain.inputType) {
                        MeterReadingInputType.APP_EDITED -> OfflineMeterReadingInputType.APP_EDITED
                        MeterReadingInputType.APP_MANUAL -> OfflineMeterReadingInputType.APP_MANUAL
                        MeterReadingInputType.APP_SCAN -> OfflineMeterReadingInputType.APP_SCAN
                        else -> OfflineMeterReadingInputType.APP
                    }
                )
            }
    }
}
