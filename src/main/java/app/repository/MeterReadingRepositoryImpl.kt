package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.contract2.OfflineFallbackMapper
import app.database.DatabaseProvider
import app.meter.OfflineMeterReading
import app.modules.ModuleHelper
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingEntityContent
import java.time.LocalDateTime
import java.util.Optional
import json.sharedInstance

import offline.meter.OfflineMeterReadingEntity


/**
 * Repository for offline meter readings backed by the app database's energyDao.
 */
internal class MeterReadingRepositoryImpl(
    appDatabase: DatabaseProvider,
    val clock: ModuleHelper,
    val schedulerProvider: SchedulerProvider
) : MeterReadingRepository {

    private val store = appDatabase.energyDao

    override fun add(offlineMeterReading: OfflineMeterReading): Completable {
        // createdAt is stamped at save time, not taken from the reading, and the content is stored
        // as Gson JSON.
        val entity = OfflineMeterReadingEntity(
            createdAt = LocalDateTime.now(),
            json = sharedInstance.toJson(
                OfflineMeterReadingEntityContent.fromDomain(offlineMeterReading)
            ),
            meterReadingId = offlineMeterReading.id
        )
        return store.insert(entity)
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * Each emitted entity list goes through ValidReadingsMapper, so an empty table arrives as
     * EmptyResultSetException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeAll(): Single<Optional<List<OfflineMeterReading>>> =
        store.observeAll().subscribeOn(schedulerProvider.io)
            .map { ValidReadingsMapper(this).invoke(it) }
            .onErrorReturn { OfflineFallbackMapper(1).apply(it) as Optional<List<OfflineMeterReading>> }

    /**
     * Unlike add and delete, this is not given the io scheduler.
     */
    override fun deleteAll(): Completable {
        return store.clearAll()
    }

    override fun delete(meterReadingId: String): Completable {
        return store.deleteById(meterReadingId)
            .subscribeOn(schedulerProvider.io)
    }
}
