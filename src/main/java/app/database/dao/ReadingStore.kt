package app.database.dao

import offline.meter.OfflineMeterReadingEntity
import sn.h_2
import xn.b_2

/**
 * Offline meter reading storage, where every write returns an h_2.
 */
internal interface ReadingStore {

    fun observeAll(): b_2

    fun insert(obj: OfflineMeterReadingEntity?): h_2

    fun deleteById(id: String): h_2

    fun clearAll(): h_2
}
