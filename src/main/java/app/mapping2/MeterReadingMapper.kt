/*
 * Converts App API meter readings into the app's MeterReading models, sorted newest first. The
 * remote source and type enums map one-to-one onto the app enums, and meter records and their
 * counter entries are nested in the same way. Fields treated as required (ids, dates, meter
 * numbers, OBIS codes, values) are unwrapped with !!, so a single missing field makes the whole
 * conversion throw a NullPointerException. Missing lists become empty lists instead. Editability
 * and deletability combine the server flags with the position in the sorted list and the number of
 * plausible readings. A second overload takes an untyped list and casts it; it needs its own JVM
 * name because both signatures erase to the same List parameter.
 */
package app.mapping2

import app.meter.MeterReading
import app.meter.MeterReadingType
import app.meter.ReadingSource
import campaign.CampaignType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteReadingSource
import com.bravara.zuhauseplus.model.meter.MellaFen
import com.bravara.zuhauseplus.model.meter.MeterRecord
import java.time.LocalTime

object MeterReadingMapper {

    private val END_OF_DAY: LocalTime = LocalTime.of(23, 59, 59)

    /**
     * Returns an empty list for null input. When the server sends no isEditable, the fallback is
     * true only for the first element after sorting, and only if its typeDescription equals the
     * literal "von Ihnen". For example, of three unflagged readings only the newest can become
     * editable. isForecastProblematic is always false here. A null actualDate sorts last in
     * descending order and then throws at its !! unwrap.
     */
    fun toMeterReadings(meterReadings: List<RemoteMeterReading>?): List<MeterReading> {
        val list = meterReadings ?: return emptyList()
        // Counted once over the whole input before mapping, so the deletion threshold applies to
        // the list as a whole. With two plausible readings nothing is deletable, whatever the
        // server says. From three on, each reading's server isDeletable flag decides, and null
        // counts as false. A null isPlausible counts as not plausible.
        val plausibleMeterReadings = list.count { it.isPlausible == true }
        // Newest reading first; only the newest one may fall back to being editable
        return list.sortedByDescending { it.actualDate }
            .mapIndexed { meterReadingIndex, it ->
                MeterReading(
                    id = it.id!!,
                    date = parseLocalDate(it.actualDate!!),
                    source = when (it.source) {
                        // A missing source and an explicit UNKNOWN both become
                        // ReadingSource.UNKNOWN.
                        null, RemoteReadingSource.UNKNOWN ->
                            ReadingSource.UNKNOWN

                        RemoteReadingSource.CUSTOMER ->
                            ReadingSource.CUSTOMER

                        RemoteReadingSource.ENERGY_SUPPLIER ->
                            ReadingSource.ENERGY_SUPPLIER

                        RemoteReadingSource.NETWORK_OPERATOR ->
                            ReadingSource.NETWORK_OPERATOR

                        RemoteReadingSource.MACHINE ->
                            ReadingSource.MACHINE

                        RemoteReadingSource.CUSTOMER_SERVICE ->
                            ReadingSource.CUSTOMER_SERVICE
                    },
                    type = when (it.type) {
                        // As with source, null and UNKNOWN collapse into MeterReadingType.UNKNOWN.
                        null, RemoteMeterReadingType.UNKNOWN ->
                            MeterReadingType.UNKNOWN

                        RemoteMeterReadingType.ESTIMATION_LOW_ACCURACY ->
                            MeterReadingType.ESTIMATION_LOW_ACCURACY

                        RemoteMeterReadingType.ESTIMATION_HIGH_ACCURACY ->
                            MeterReadingType.ESTIMATION_HIGH_ACCURACY

                        RemoteMeterReadingType.CONNECTED ->
                            MeterReadingType.CONNECTED

                        RemoteMeterReadingType.BACKWARDS_INVOICE ->
                            MeterReadingType.BACKWARDS_INVOICE

                        RemoteMeterReadingType.INTELLIGENT_COUNTER ->
                            MeterReadingType.INTELLIGENT_COUNTER

                        RemoteMeterReadingType.STANDARD_READING ->
                            MeterReadingType.STANDARD_READING
                    },
                    typeDescription = it.typeDescription,
                    meterRecords = it.meterRecords?.map {
                        // A null meterNumber throws; a null list of counter entries gives a record
                        // with no counters.
                        MeterRecord(
                            meterNumber = it.meterNumber!!,
                            counterRecords = it.meterReadingMellaFenEntries?.map {
                                // The counter type is resolved by CounterTypeMapper. The value is
                                // converted to a double and truncated toward zero, so 1234.9
                                // becomes 1234 and -0.5 becomes 0. A null obisCode or value
                                // throws.
                                MellaFen(
                                    counterComponentType = CounterTypeMapper.toCounterType(it.counterType),
                                    obisCode = it.obisCode!!,
                                    value = it.value!!.toDouble().toInt()
                                )
                            } ?: emptyList()
                        )
                    } ?: emptyList(),
                    absoluteIncreaseInKwh = it.absoluteIncreaseInKwh,
                    averageDailyConsumption = it.consumptionPerDayInKwh,
                    averageMonthlyConsumption = it.consumptionPerMonthInKwh,
                    absoluteCostIncrease = it.absoluteCostIncrease,
                    averageCost = it.averageCost,
                    activeCampaigns = it.activeCampaignTypes?.mapNotNull { campaignType ->
                        CampaignType.values().firstOrNull { it.key == campaignType }
                    } ?: emptyList(),
                    isPlausible = it.isPlausible ?: false,
                    isEditable = it.isEditable ?: (meterReadingIndex == 0 && "von Ihnen" == it.typeDescription),
                    isDeletable = (it.isDeletable ?: false) && plausibleMeterReadings >= 3,
                    isForecastProblematic = false
                )

            }
    }

    /**
     * For callers that hold the App API's answer as an untyped list of RemoteMeterReadings.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("toMeterReadingsOfAnswer")
    fun toMeterReadings(meterReadings: List<*>?): List<MeterReading> =
        toMeterReadings(meterReadings as List<RemoteMeterReading>?)
}
