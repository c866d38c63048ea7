/*
 * Function object that maps one MellaFen record to its integer value.
 */
package app.meterreading5

import com.bravara.zuhauseplus.model.meter.MellaFen

object CounterValueExtractor : (MellaFen) -> Int {
    override fun invoke(record: MellaFen): Int {
        return record.value
    }
}
