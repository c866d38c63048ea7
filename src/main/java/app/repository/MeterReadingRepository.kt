/*
 * Declares offline meter reading storage, with writes as Completables and reads as a Single of an
 * optional list.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.meter.OfflineMeterReading
import java.util.Optional



interface MeterReadingRepository {

    fun add(offlineMeterReading: OfflineMeterReading): Completable

    fun delete(meterReadingId: String): Completable

    fun observeAll(): Single<Optional<List<OfflineMeterReading>>>

    fun deleteAll(): Completable
}
