/*
 * Casts unchecked to a ReadingInfo list, so a wrong element fails only where it is used, and null
 * throws.
 */
package app.meterreading4

import app.meter.ReadingInfo as MeterReadingCommon

object MeterReadingsCastChecker : (List<*>?) -> List<MeterReadingCommon> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>?): List<MeterReadingCommon> {
        return list as List<MeterReadingCommon>
    }
}
