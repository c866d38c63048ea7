package app.meterreading4

import app.mapping2.MeterReadingMapper

object ReadingsListMapper : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Throws unless the value is a List; the element types are not checked.
        return MeterReadingMapper.toMeterReadings(value as List<StandPost3Dto>)
    }

}
