/*
 * Function object that turns a list of RemoteMeterReading into MeterReading values through
 * MeterReadingMapper.
 */
package app.meterreading4

import app.mapping2.MeterReadingMapper
import app.meter.MeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading

object ReadingsListMapper : (Any?) -> List<MeterReading> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): List<MeterReading> {
        // Only the List type is checked here; a wrong element type fails later, when the mapper
        // reads it.
        return MeterReadingMapper.toMeterReadings(value as List<RemoteMeterReading>)
    }

}
