package app.database.dao

import offline.meter.OfflineMeterReadingEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Offline meter reading storage, where every write returns a Completable.
 */
interface ReadingStore {

    fun observeAll(): Single<List<OfflineMeterReadingEntity>>

    fun insert(obj: OfflineMeterReadingEntity?): Completable

    fun deleteById(id: String): Completable

    fun clearAll(): Completable
}
