package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import app.meter.OfflineMeterReading
import java.util.Optional



/**
 * observeAll wraps the list in an Optional instead of emitting it bare.
 */
internal interface MeterReadingRepository {

    fun add(offlineMeterReading: OfflineMeterReading): CompletablePeek

    fun getById(meterReadingId: String): CompletablePeek

    fun observeAll(): SingleOnErrorReturn<Optional<List<OfflineMeterReading>>>

    fun deleteAll(): Completable
}
