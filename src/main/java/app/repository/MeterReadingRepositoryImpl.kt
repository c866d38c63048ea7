package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import app.adapter.OfflineMeterReadingEntityMapper
import app.consumption4.CompatUtils
import app.contract2.OfflineFallbackMapper
import countertype.LambdaAdapter
import app.database.DatabaseProvider
import app.meter.OfflineMeterReading
import app.modules.ModuleHelper
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingEntityContent
import java.util.Optional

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

    override fun add(offlineMeterReading: OfflineMeterReading): CompletablePeek {
        // createdAt is stamped at save time, not taken from the reading, and the content is stored
        // as Gson JSON.
        val entity = OfflineMeterReadingEntity(
            createdAt = CompatUtils.currentLocalDateTime(),
            content = OfflineMeterReadingEntityMapper.gson.toJson(
                OfflineMeterReadingEntityContent.fromDomain3(offlineMeterReading)
            ),
            id = offlineMeterReading.id
        )
        return store.insert(entity)
            .j(schedulerProvider.io)
    }

    /**
     * Each emitted entity list goes through ValidReadingsMapper, so an empty table arrives as
     * EmptyResultSetException.
     */
    override fun observeAll(): SingleOnErrorReturn<Optional<List<OfflineMeterReading>>> =
        SingleOnErrorReturn(
            io.reactivex.rxjava3.internal.operators.single.SingleMap(
                store.observeAll().h(schedulerProvider.io),
                LambdaAdapter(ValidReadingsMapper(this), 21)
            ),
            OfflineFallbackMapper(1),
            null
        )

    /**
     * Unlike add and getById, this is not given the io scheduler.
     */
    override fun deleteAll(): Completable {
        return store.clearAll()
    }

    override fun getById(meterReadingId: String): CompletablePeek {
        return store.deleteById(meterReadingId)
            .j(schedulerProvider.io)
    }
}
