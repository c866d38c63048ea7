package app.meter

/**
 * Where a reading comes from, as the number that MeterReading.source holds (numbered from 1, in
 * the order of EnumText's source names).
 */
object ReadingSource {
    const val UNKNOWN = 1
    const val CUSTOMER = 2
    const val ENERGY_SUPPLIER = 3
    const val NETWORK_OPERATOR = 4
    const val MACHINE = 5
    const val CUSTOMER_SERVICE = 6
    const val METERING_POINT_OPERATOR = 7
}
