/*
 * Compares meter readings by date, passing the second reading's date first to the helper.
 */
package app.prognosis

import androidx.lifecycle.i0_2
import app.meter.MeterReading
import java.util.Comparator

// Newest date first
class ByDateComparator : Comparator<MeterReading> {

    override fun compare(p0: MeterReading, p1: MeterReading): Int {
        return i0_2.u(p1.date, p0.date)
    }
}
