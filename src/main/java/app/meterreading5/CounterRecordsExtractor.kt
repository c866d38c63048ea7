/*
 * Function object that hands back a meter record's counter records list, for places expecting a
 * function value.
 */
package app.meterreading5

import com.bravara.zuhauseplus.model.meter.MellaFen
import com.bravara.zuhauseplus.model.meter.MeterRecord

object CounterRecordsExtractor : (MeterRecord) -> List<MellaFen> {
    override fun invoke(meterRecord: MeterRecord): List<MellaFen> {
        return meterRecord.counterRecords
    }
}
