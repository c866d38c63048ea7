package meterreadings

import app.meter.MeterReading

internal object MarkProblematicReadingsFunction : Function2<List<MeterReading>, Set<String>, List<MeterReading>> {
    override fun invoke(readings: List<MeterReading>, problematicReadingsDates: Set<String>): List<MeterReading> {
        // With no dates the input list is returned as is, keeping each isPlausible value.
        if (problematicReadingsDates.isEmpty()) {
            return readings
        } else {
            // Flags every reading whose date is among the given dates
            return readings.map {
                // Readings whose date is in the set get isPlausible = false.
                it.copy(isPlausible = it.isPlausible && !problematicReadingsDates.contains(it.date.toString()))
            }
        }
    }
}
