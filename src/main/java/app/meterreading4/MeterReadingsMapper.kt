/*
 * Function object that hands a raw list to MeterReadingMapper.toMeterReadings, used as a map step
 * in ReadingsLoader.
 */
package app.meterreading4

import app.mapping2.MeterReadingMapper
import app.meter.MeterReading

object MeterReadingsMapper : (List<*>) -> List<MeterReading> {

    override fun invoke(list: List<*>): List<MeterReading> {
        return MeterReadingMapper.toMeterReadings(list)
    }
}
