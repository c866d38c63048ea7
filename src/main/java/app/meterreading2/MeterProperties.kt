/*
 * Holds a meter's optional counter type, appearance and integer and fraction digit counts;
 * numberOfCounter is -999 unless given.
 */
package app.meterreading2

import countertype.CounterType
import com.pixolus.meterreading.MeterAppearance

data class MeterProperties(
    val counterType: CounterType?,
    val meterAppearance: MeterAppearance,
    val integerDigits: Int,
    val fractionDigits: Int,
    val numberOfCounter: Int = -999
)
