package app.repository

import app.meter.OfflineMeterReading
import java.util.Optional
import kn.b_2
import sn.p_2
import xn.r_2

/**
 * observeAll wraps the list in an Optional instead of emitting it bare.
 */
internal interface MeterReadingRepository {

    fun add(offlineMeterReading: OfflineMeterReading): p_2

    fun getById(meterReadingId: String): p_2

    fun observeAll(): r_2<Optional<List<OfflineMeterReading>>>

    fun deleteAll(): b_2
}
