/*
 * Function object that casts its input to a list and hands it to i0_2.F; null or non-list input
 * throws.
 */
package app.meterreading4

import androidx.lifecycle.i0_2
import app.meter.MeterReading
import java.util.Optional

object ItemsListMapper : (Any?) -> Optional<MeterReading> {

    override fun invoke(value: Any?): Optional<MeterReading> {
        return i0_2.F(value as List<*>)
    }

}
